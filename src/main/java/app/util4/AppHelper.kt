package app.util4

import J2.D_2
import P2.m_2
import S6.v_2
import app.iap2.IapManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.T_2
import com.facebook.F_2
import com.facebook.FacebookSdk
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.util.EnumMap
import java.util.concurrent.Executors
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject
import r7.f_2
import r7.g_2
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.RoutingActivity

class AppHelper(val variant: Int) : D4.a_2, D_2, m_2, c2.b_2, ObjectConstructor<Any>, s3.e_2, p6.a_2, l7.d_2, r7.c_2, w4.b_2 {

    constructor(messenger: D8.b_2) : this(7) {
        val handler = f.a_2(this, 9)
        ha.o(messenger, "flutter/mousecursor", J8.m_2.a, 11).t(handler)
    }

    constructor(owner: U1.l_2, fragment: T_2) : this(11)

    override fun i(extractor: MediaExtractor, source: Any) {
        source as AssetFileDescriptor
        extractor.setDataSource(source.fileDescriptor, source.startOffset, source.length)
    }

    override fun n(retriever: MediaMetadataRetriever, source: Any) {
        source as AssetFileDescriptor
        retriever.setDataSource(source.fileDescriptor, source.startOffset, source.length)
    }

    override fun get(): Any {
        return X1.b_2(Executors.newSingleThreadExecutor(), 2)
    }

    override fun g(): Float {
        return 1f
    }

    override fun construct(): Any {
        return when (variant) {
            20 -> LinkedHashSet<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun logInitFailure(message: String) {
        Log.e("IapManager", "initFailed: $message")
    }

    override fun logSkuDetails(list: List<*>?) {
        Log.i("IapManager", "query in app sku details: $list")
        if (!list.isNullOrEmpty()) {
            IapManager.updateSkuDetails(list)
        }
    }

    override fun logError(message: String) {
        Log.e("IapManager", "error: $message")
    }

    override fun h(): Float {
        return 0f
    }

    override fun b(): Long {
        return System.currentTimeMillis()
    }

    override fun p(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun c(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun e(value: Float): Boolean {
        return false
    }

    override fun d(): m2.a_2 {
        throw IllegalStateException("not implemented")
    }

    fun isWrappedSequence(sequence: CharSequence?): Boolean {
        return sequence is m0.d_2
    }

    companion object {
        var instance: AppHelper? = null

        @Synchronized
        fun getInstance3(): AppHelper {
            if (instance == null) {
                instance = AppHelper(0)
            }
            return instance!!
        }

        fun openInsightDetail(context: Context, bean: InsightBean?) {
            val intent = Intent(context, InsightDetailActivity::class.java)
            intent.putExtra(strings.StringDecoder.decode("", ""), bean)
            context.startActivity(intent)
        }

        fun buildRoutingPendingIntent(
            context: Context,
            eventName: String?,
            trackLabel: String,
            requestCode: Int
        ): PendingIntent {
            val intent = Intent(context, RoutingActivity::class.java)
            intent.setPackage(context.packageName)
            intent.putExtra(strings.StringDecoder.decode("", ""), eventName)
            intent.putExtra(strings.StringDecoder.decode("", ""), trackLabel)
            intent.action = Random.nextInt().toString()
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        fun uploadCrashReports() {
            if (com.facebook.internal.Utility.isDataProcessingRestricted) {
                return
            }
            val dir = com.facebook.internal.instrument.InstrumentUtility.getInstrumentReportDir()
            val files = dir?.listFiles(S3.e_2(0)) ?: emptyArray<File>()
            val recentFiles = files
                .mapTo(ArrayList(files.size)) { AchievementDao.E(it) }
                .filter { it.a() }
                .sortedWith(Ka.W_2(4))
            val reports = JSONArray()
            // At most five reports are sent
            for (i in 0 until minOf(recentFiles.size, 5)) {
                reports.put(recentFiles[i])
            }
            com.facebook.internal.instrument.InstrumentUtility.sendReports("crash_reports", reports, T3.b_2(1, recentFiles))
        }

        fun parsePermissions(jsonObject: JSONObject): ha.o {
            val permissionsArray = jsonObject.getJSONObject("permissions").getJSONArray("data")
            val succ = ArrayList<String>()
            val fail = ArrayList<String>()
            val granted = ArrayList<String>()
            var i = 0
            val oh = permissionsArray.length()
            if (oh > 0) {
                do {
                    val permissionObj = permissionsArray.optJSONObject(i++)
                    val perm = permissionObj.optString("permission")
                    if (perm.isEmpty() || perm == "installed") continue
                    when (permissionObj.optString("status")) {
                        "granted" -> succ += perm
                        "declined" -> fail += perm
                        "expired" -> granted += perm
                    }
                } while (i < oh)
            }
            return ha.o(27, false).apply {
                b = succ
                c = fail
                d = granted
            }
        }

        fun getFillBaseline(lineDataSet: f4.h_2, lineChart: i4.d_2): Float {
            val algorithm = lineChart.getYChartMax()
            val subMax = lineChart.getYChartMin()
            val lineData = lineChart.getLineData()
            return if (lineDataSet.q > 0 && lineDataSet.r < 0) {
                0.0f
            } else if (lineDataSet.r >= 0f) {
                if (lineData.b < 0f) 0.0f else subMax
            } else {
                if (lineData.a > 0f) 0.0f else algorithm
            }
        }

        // Packs three C40 values into two codewords
        fun flushTriplet(encoderState: r7.d_2, builder: StringBuilder) {
            val value = builder[1].toInt() * 40 + builder[0].toInt() * 1600 + builder[2].toInt() + 1
            val s = String(charArrayOf((value / 256).toChar(), (value % 256).toChar()))
            encoderState.c.append(s)
            builder.delete(0, 3)
        }
    }

    fun getSharedBillingInstance(): com.facebook.e_2 {
        val instance = com.facebook.e_2.g
        if (instance != null) {
            return instance
        }
        val instance2: com.facebook.e_2 = synchronized(this) {
            val instanceInside = com.facebook.e_2.g
            if (instanceInside != null) {
                instanceInside
            } else {
                val localBroadcastManager = d1.b_2.a(FacebookSdk.a())
                val implementationProvider = v_2()
                com.facebook.e_2(localBroadcastManager, implementationProvider).also {
                    com.facebook.e_2.g = it
                }
            }
        }
        return instance2
    }

    @Synchronized
    fun getSharedManagerInstance(): F_2 {
        if (F_2.e == null) {
            val localBroadcastManager = d1.b_2.a(FacebookSdk.a())
            F_2.e = F_2(localBroadcastManager, U6.c_2(25))
        }
        return F_2.e ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    fun getWaterRecordRepository(context: Context): WaterRecordRepository {
        val repository2 = WaterRecordRepository.l
        if (repository2 != null) {
            return repository2
        }
        return synchronized(this) {
            val applicationContext = context.applicationContext
            (L5.b_2.f(applicationContext, WaterRecordRepository::class.java, strings.StringDecoder.decode("", "")).b() as WaterRecordRepository)
                .also { WaterRecordRepository.l = it }
        }
    }

    override fun k(encoderState: r7.d_2) {
        val buffer = StringBuilder()
        var c: Int
        while (encoderState.b()) {
            val chr = encoderState.a()
            encoderState.d++
            c = encodeChar(chr, buffer)

            val count2 = (buffer.length / 3) * 2
            val freeCharacters = encoderState.c.length + count2
            encoderState.c(freeCharacters)
            val remainingCharacters = encoderState.f.b - freeCharacters

            if (!encoderState.b()) {
                // Back off characters that do not fit a complete triplet at the end
                val buffer2 = StringBuilder()
                if (buffer.length % 3 == 2 && (remainingCharacters < 2 || remainingCharacters > 2)) {
                    buffer.delete(buffer.length - c, buffer.length)
                    encoderState.d--
                    c = encodeChar(encoderState.a(), buffer2)
                    encoderState.f = null
                }
                while (buffer.length % 3 == 1 && (c <= 3 && remainingCharacters != 1 || c > 3)) {
                    buffer.delete(buffer.length - c, buffer.length)
                    encoderState.d--
                    c = encodeChar(encoderState.a(), buffer2)
                    encoderState.f = null
                }
                break
            }
            if (buffer.length % 3 != 0) {
                continue
            }
            val newModeEci = AchievementDao.F(encoderState.a, encoderState.d, defaultMode)
            if (newModeEci != defaultMode) {
                encoderState.e = 0
                break
            }
        }
        finishEncoding(encoderState, buffer)
    }

    fun encodeChar(c: Char, sb: StringBuilder): Int {
        when (c) {
            ' ' -> sb.append('\u0003')
            in '0'..'9' -> sb.append(c - 48 + 4)
            in 'A'..'Z' -> sb.append(c - 65 + 14)
            in '\u0000'..'\u001f' -> {
                sb.append('\u0000')
                sb.append(c)
                return 2
            }
            in '!'..'/' -> {
                sb.append('\u0001')
                sb.append(c - 33)
                return 2
            }
            in ':'..'@' -> {
                sb.append('\u0001')
                sb.append(c - 58 + 15)
                return 2
            }
            in '['..'_' -> {
                sb.append('\u0001')
                sb.append(c - 91 + 22)
                return 2
            }
            in '`'..'\u007f' -> {
                sb.append('\u0002')
                sb.append(c - 96)
                return 2
            }
            else -> {
                sb.append("")
                return 2 + encodeChar(c - 128, sb)
            }
        }
        return 1
    }

    val defaultMode: Int
        get() = 1

    override fun l(contents: String, format: Int, map: EnumMap<l7.a_2, *>): o7.b_2 {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        } else if (format != 6) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got " + g2.h_2.w(format))
        } else {
            var shape = g_2.FORCE_NONE
            val requestedShape = map.get(l7.a_2.DATA_MATRIX_SHAPE) as g_2?
            if (requestedShape != null) {
                shape = requestedShape
            }
            val symbolshape = shape
            if (map.get(l7.a_2.MIN_SIZE) != null) {
                throw ClassCastException()
            }
            if (map.get(l7.a_2.MAX_SIZE) != null) {
                throw ClassCastException()
            }
            val enc: Array<r7.c_2> = arrayOf(
                f.d_2(),
                AppHelper(28),
                r7.h_2(0),
                r7.h_2(1),
                G5.e_2(29),
                t8.a_2(28)
            )
            val highLevelEncoder = r7.d_2(contents)
            highLevelEncoder.b = symbolshape
            if (contents.startsWith("") && contents.endsWith("")) {
                highLevelEncoder.d('\u00ec')
                highLevelEncoder.g = 2
                highLevelEncoder.d += 7
            } else if (contents.startsWith("") && contents.endsWith("")) {
                highLevelEncoder.d('\u00ed')
                highLevelEncoder.g = 2
                highLevelEncoder.d += 7
            }
            var encodingMode = 0
            while (highLevelEncoder.b()) {
                enc[encodingMode].k(highLevelEncoder)
                val n = highLevelEncoder.e
                if (n >= 0) {
                    highLevelEncoder.e = -1
                    encodingMode = n
                }
            }
            val codewords = highLevelEncoder.c
            val len = codewords.length
            highLevelEncoder.c(codewords.length)
            val firstCodewordCount = highLevelEncoder.f.b
            if (len < firstCodewordCount && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                highLevelEncoder.d('\u00fe')
            }
            if (codewords.length < firstCodewordCount) {
                codewords.append('\u0081')
            }
            // Fill the remaining capacity with pseudo-random pad codewords
            while (codewords.length < firstCodewordCount) {
                val pad = codewords.length + 1
                val n1 = pad * 149 % 253 + 1 + 129
                if (n1 > 254) {
                    codewords.append((n1 - 254).toChar())
                } else {
                    codewords.append(n1.toChar())
                }
            }
            val codewords2 = codewords.toString()
            val dataMatrix = f_2.e(codewords2.length, symbolshape)
            val dataCodewordCount = dataMatrix.b
            if (codewords2.length != dataCodewordCount) {
                throw IllegalArgumentException("The number of codewords does not match the selected symbol")
            }
            val errorCodewordCount1 = dataMatrix.c
            val withErrors = StringBuilder(dataCodewordCount + errorCodewordCount1)
            withErrors.append(codewords2)
            val blockCount = dataMatrix.c()
            if (blockCount == 1) {
                withErrors.append(r7.e_2.a(errorCodewordCount1, codewords2))
            } else {
                // Interleaved blocks: error correction is computed per block
                withErrors.setLength(withErrors.capacity())
                val dataSizes = IntArray(blockCount)
                val errorSizes = IntArray(blockCount)
                val startPos = IntArray(blockCount)
                for (j in 0 until blockCount) {
                    dataSizes[j] = dataMatrix.a(j + 1)
                    errorSizes[j] = dataMatrix.h
                    startPos[j] = 0
                    if (j > 0) {
                        startPos[j] = startPos[j - 1] + dataSizes[j]
                    }
                }
                var block = 0
                while (block < blockCount) {
                    val temp = StringBuilder(dataSizes[block])
                    var d = block
                    while (d < dataCodewordCount) {
                        temp.append(codewords2[d])
                        d += blockCount
                    }
                    val bytesAsInts = r7.e_2.a(errorSizes[block], temp.toString())
                    d = block
                    var e = 0
                    while (d < errorSizes[block] * blockCount) {
                        withErrors.setCharAt(dataCodewordCount + d, bytesAsInts[e])
                        d += blockCount
                        e++
                    }
                    ++block
                }
            }
            val codewords3 = withErrors.toString()
            val widthInDataRegions = dataMatrix.d
            val effectiveDataRegionRows = dataMatrix.e
            val placement =
                r7.b_2(codewords3, dataMatrix.b() * widthInDataRegions, dataMatrix.d() * effectiveDataRegionRows)
            var idx = 0
            var row = 4
            var col = 0
            var matrixWidth = 0
            var matrixHeight = 0
            var bits = ByteArray(0)
            do {
                matrixHeight = placement.c
                matrixWidth = placement.b
                var corners: Int
                // Special corner patterns
                if (row == matrixWidth && col == 0) {
                    corners = matrixWidth - 1
                    placement.a(corners, 0, idx, 1)
                    placement.a(corners, 1, idx, 2)
                    placement.a(corners, 2, idx, 3)
                    placement.a(0, matrixHeight - 2, idx, 4)
                    placement.a(0, matrixHeight - 1, idx, 5)
                    placement.a(1, matrixHeight - 1, idx, 6)
                    placement.a(2, matrixHeight - 1, idx, 7)
                    placement.a(3, matrixHeight - 1, idx, 8)
                    ++idx
                }
                corners = matrixWidth - 2
                if (row == corners && col == 0 && matrixHeight % 4 != 0) {
                    placement.a(matrixWidth - 3, 0, idx, 1)
                    placement.a(corners, 0, idx, 2)
                    placement.a(matrixWidth - 1, 0, idx, 3)
                    placement.a(0, matrixHeight - 4, idx, 4)
                    placement.a(0, matrixHeight - 3, idx, 5)
                    placement.a(0, matrixHeight - 2, idx, 6)
                    placement.a(0, matrixHeight - 1, idx, 7)
                    placement.a(1, matrixHeight - 1, idx, 8)
                    ++idx
                }
                if (row == corners && col == 0 && matrixHeight % 8 == 4) {
                    placement.a(matrixWidth - 3, 0, idx, 1)
                    placement.a(corners, 0, idx, 2)
                    placement.a(matrixWidth - 1, 0, idx, 3)
                    placement.a(0, matrixHeight - 2, idx, 4)
                    placement.a(0, matrixHeight - 1, idx, 5)
                    placement.a(1, matrixHeight - 1, idx, 6)
                    placement.a(2, matrixHeight - 1, idx, 7)
                    placement.a(3, matrixHeight - 1, idx, 8)
                    ++idx
                }
                if (row == matrixWidth + 4 && col == 2 && matrixHeight % 8 == 0) {
                    placement.a(matrixWidth - 1, 0, idx, 1)
                    placement.a(matrixWidth - 1, matrixHeight - 1, idx, 2)
                    placement.a(0, matrixHeight - 3, idx, 3)
                    placement.a(0, matrixHeight - 2, idx, 4)
                    placement.a(0, matrixHeight - 1, idx, 5)
                    placement.a(1, matrixHeight - 3, idx, 6)
                    placement.a(1, matrixHeight - 2, idx, 7)
                    placement.a(1, matrixHeight - 1, idx, 8)
                    ++idx
                }
                // Sweep upward diagonally
                do {
                    bits = placement.d
                    if (row < matrixWidth && col >= 0 && bits[row * matrixHeight + col] < 0) {
                        placement.b(row, col, idx)
                        ++idx
                    }
                    val nextRow = row - 2
                    val nextCol = col + 2
                    if (nextRow < 0 || nextCol >= matrixHeight) break
                    row = nextRow
                    col = nextCol
                } while (true)
                // Sweep downward diagonally
                var downRow = row - 1
                var downCol = col + 5
                while (true) {
                    if (downRow >= 0 && downCol < matrixHeight && bits[downRow * matrixHeight + downCol] < 0) {
                        placement.b(downRow, downCol, idx)
                        ++idx
                    }
                    val nextRow = downRow + 2
                    val nextCol = downCol - 2
                    if (nextRow >= matrixWidth || nextCol < 0) {
                        break
                    }
                    downRow = nextRow
                    downCol = nextCol
                }
                row = downRow + 5
                col = downCol - 1
            } while (row < matrixWidth || col < matrixHeight)
            // Fill the lower right corner if it is still unset
            if (bits[matrixWidth * matrixHeight - 1] < 0) {
                bits[matrixWidth * matrixHeight - 1] = 1.toByte()
                bits[(matrixWidth - 2) * matrixHeight + matrixHeight - 2] = 1.toByte()
            }
            val dataColumns = dataMatrix.b() * widthInDataRegions
            val dataRows = dataMatrix.d() * effectiveDataRegionRows
            val borderWidth = dataMatrix.b() * widthInDataRegions + (dataMatrix.b() shl 1)
            val placementWithBorder = R.f_2(
                borderWidth,
                dataMatrix.d() * effectiveDataRegionRows + (dataMatrix.d() shl 1),
                4
            )
            // Copy the data regions and draw the alignment patterns around each region
            var matrixY = 0
            for (y in 0 until dataRows) {
                val regionRow = y % effectiveDataRegionRows
                if (regionRow == 0) {
                    var matrixX = 0
                    for (x in 0 until borderWidth) {
                        placementWithBorder.d(matrixX, matrixY, x % 2 == 0)
                        matrixX++
                    }
                    matrixY++
                }
                var matrixX = 0
                for (x in 0 until dataColumns) {
                    val regionCol = x % widthInDataRegions
                    if (regionCol == 0) {
                        placementWithBorder.d(matrixX, matrixY, true)
                        matrixX++
                    }
                    placementWithBorder.d(matrixX, matrixY, bits[y * matrixHeight + x] == 1.toByte())
                    if (regionCol == widthInDataRegions - 1) {
                        placementWithBorder.d(matrixX + 1, matrixY, y % 2 == 0)
                        matrixX += 2
                    } else {
                        matrixX++
                    }
                }
                if (regionRow == effectiveDataRegionRows - 1) {
                    var bottomX = 0
                    for (x in 0 until borderWidth) {
                        placementWithBorder.d(bottomX, matrixY + 1, true)
                        bottomX++
                    }
                    matrixY += 2
                } else {
                    matrixY++
                }
            }
            // Scale the symbol into an output of at least 200 x 200
            val width = placementWithBorder.b
            val height = placementWithBorder.c
            val outputWidth = Math.max(200, width)
            val outputHeight = Math.max(200, height)
            val actualScale = Math.min(outputWidth / width, outputHeight / height)
            var leftPadding = (outputWidth - width * actualScale) / 2
            var topPadding = (outputHeight - height * actualScale) / 2
            val output: o7.b_2
            if (200 >= height && 200 >= width) {
                output = o7.b_2(200, 200)
            } else {
                output = o7.b_2(width, height)
                leftPadding = 0
                topPadding = 0
            }
            val outputBits = output.d
            for (i in 0 until outputBits.size) {
                outputBits[i] = 0
            }
            var inputY = 0
            var outputY = topPadding
            while (inputY < height) {
                var outputX = leftPadding
                var inputX = 0
                while (inputX < width) {
                    if (placementWithBorder.b(inputX, inputY).toInt() == 1) {
                        output.c(outputX, outputY, actualScale, actualScale)
                    }
                    inputX++
                    outputX += actualScale
                }
                inputY++
                outputY += actualScale
            }
            return output
        }
    }

    fun finishEncoding(encoderState: r7.d_2, builder: StringBuilder) {
        val count2 = (builder.length / 3) * 2
        val newModeEnd = builder.length % 3
        val freeCharacters = encoderState.c.length + count2
        encoderState.c(freeCharacters)
        val remainingCharacters = encoderState.f.b - freeCharacters

        when {
            newModeEnd == 2 -> {
                builder.append('\u0000')
                while (builder.length >= 3) {
                    flushTriplet(encoderState, builder)
                }
                if (encoderState.b()) {
                    encoderState.d('\u00fe')
                }
            }

            remainingCharacters == 1 && newModeEnd == 1 -> {
                while (builder.length >= 3) {
                    flushTriplet(encoderState, builder)
                }
                if (encoderState.b()) {
                    encoderState.d('\u00fe')
                }
                encoderState.d--
            }

            newModeEnd == 0 -> {
                while (builder.length >= 3) {
                    flushTriplet(encoderState, builder)
                }
                if (remainingCharacters > 0 || encoderState.b()) {
                    encoderState.d('\u00fe')
                }
            }

            else -> {
                throw IllegalStateException("Unexpected case. Please report!")
            }
        }

        encoderState.e = 0
    }
}
