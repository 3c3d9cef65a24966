/*
 * AppHelper gathers unrelated Android helpers in one class: media data sources from asset slices,
 * in-app purchase logging, lazily cached SDK managers and a Room repository, intents for app
 * screens, crash report upload, Graph API permission parsing, a chart fill baseline, and a Data
 * Matrix encoder. The largest path is l(), which builds an EncoderState and runs the mode encoders
 * from its enc table, switching whenever an encoder sets e. It then pads the codewords, appends
 * error correction, places modules diagonally, draws region borders and scales the result into a
 * BitMatrix. An instance built with variant 28 fills the C40 slot of that table through k(),
 * encodeChar(), flushTriplet() and finishEncoding(). The companion fields hold cached managers
 * shared by all instances.
 */
package app.util4

import com.facebook.AccessTokenManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import app.iap2.IapManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.facebook.ProfileManager
import com.facebook.FacebookSdk
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.util.EnumMap
import java.util.concurrent.Executors
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject
import com.google.zxing.datamatrix.encoder.SymbolInfo
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import androidx.core.text.PrecomputedTextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.room.Room
import app.iap2.IapLogListener
import com.airbnb.lottie.value.Keyframe
import com.facebook.internal.instrument.InstrumentUtility
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.encoder.ErrorCorrection
import com.google.zxing.qrcode.encoder.ByteMatrix
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.RoutingActivity

/**
 * variant is fixed at construction and only construct() reads it. The secondary constructors set 7
 * and 11, getInstance3 uses 0, and the Data Matrix encoder table uses 28, so each of these builds
 * maps from construct(); only variant 20 yields a set.
 */
class AppHelper(val variant: Int) : ObjectConstructor<Any>, KeyframesSource, IapLogListener, DataMatrixEncoder {

    /**
     * Registers a handler on the Flutter "flutter/mousecursor" channel that answers every method
     * call with notImplemented, so callers on the Dart side get a definite reply instead of
     * waiting.
     */
    constructor(messenger: BinaryMessenger) : this(7) {
        val handler = MethodChannel.MethodCallHandler { _, result -> result.notImplemented() }
        MethodChannel(messenger, "flutter/mousecursor", StandardMethodCodec.INSTANCE).setMethodCallHandler(handler)
    }

    /**
     * owner and fragment are ignored; the only effect is variant 11.
     */
    constructor(owner: LifecycleOwner, fragment: Fragment) : this(11)

    /**
     * source must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing
     * startOffset and length limits the extractor to the asset's own byte range inside the shared
     * file, not the whole file.
     */
    fun i(extractor: MediaExtractor, source: Any) {
        source as AssetFileDescriptor
        extractor.setDataSource(source.fileDescriptor, source.startOffset, source.length)
    }

    /**
     * Same asset-slice rule as i(): a non-AssetFileDescriptor source fails the cast, and offset
     * plus length bound the retriever to the asset's bytes.
     */
    fun n(retriever: MediaMetadataRetriever, source: Any) {
        source as AssetFileDescriptor
        retriever.setDataSource(source.fileDescriptor, source.startOffset, source.length)
    }

    /**
     * Each call creates a new single-thread executor; nothing here keeps or shuts it down, so the
     * caller owns its lifetime.
     */
    fun get(): Any {
        return Executors.newSingleThreadExecutor()
    }

    /**
     * Fixed answers for KeyframesSource: g gives 1, h gives 0, e gives false and isEmpty gives
     * true, whatever the state.
     */
    override fun g(): Float {
        return 1f
    }

    /**
     * LinkedHashSet and LinkedHashMap both keep insertion order, so elements come back in the
     * order they were added.
     */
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

    /**
     * Null and empty lists are only logged. Only a non-empty list is forwarded to
     * IapManager.updateSkuDetails.
     */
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

    /**
     * Wall-clock milliseconds; the value can move backwards if the device clock is changed.
     */
    fun b(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The bundle is not used. The only effect is a debug log, and only when that tag is loggable
     * at DEBUG.
     */
    fun p(bundle: Bundle) {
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

    override fun d(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    /**
     * True only for PrecomputedTextCompat instances; null and plain strings give false.
     */
    fun isWrappedSequence(sequence: CharSequence?): Boolean {
        return sequence is PrecomputedTextCompat
    }

    companion object {
        /**
         * Public and mutable, so any caller can replace or clear the instance that getInstance3
         * returns.
         */
        var instance: AppHelper? = null
        private var sharedAccessTokenManager: AccessTokenManager? = null
        private var sharedProfileManager: ProfileManager? = null

        /**
         * Synchronized on the companion, so concurrent first calls create only one variant-0
         * instance. Later calls return it unless instance was reassigned.
         */
        @Synchronized
        fun getInstance3(): AppHelper {
            if (instance == null) {
                instance = AppHelper(0)
            }
            return instance!!
        }

        fun openInsightDetail(context: Context, bean: InsightBean?) {
            // The bean goes in as an extra under a key from StringDecoder; InsightDetailActivity
            // has to read it back with that same key.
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
            // setPackage keeps the intent inside this app. FLAG_IMMUTABLE stops a holder of the
            // PendingIntent from changing its extras.
            val intent = Intent(context, RoutingActivity::class.java)
            intent.setPackage(context.packageName)
            intent.putExtra(strings.StringDecoder.decode("", ""), eventName)
            intent.putExtra(strings.StringDecoder.decode("", ""), trackLabel)
            // Intent equality compares actions, so a random action makes each PendingIntent
            // distinct. Without it, FLAG_UPDATE_CURRENT with the same requestCode would overwrite
            // the extras of an earlier one that is still pending.
            intent.action = Random.nextInt().toString()
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Returns early when data processing is restricted. Otherwise it lists crash report files
         * whose names are the crash prefix, digits and a json ending. A missing directory gives an
         * empty array, and then an empty report array is sent.
         */
        fun uploadCrashReports() {
            if (com.facebook.internal.Utility.isDataProcessingRestricted) {
                return
            }
            val dir = com.facebook.internal.instrument.InstrumentUtility.getInstrumentReportDir()
            val files = dir?.listFiles { _, name -> name.matches(Regex("^${InstrumentUtility.CRASH_REPORT_PREFIX}[0-9]+.json$")) } ?: emptyArray<File>()
            // Each file is loaded into InstrumentData, invalid entries are dropped, and the rest
            // are ordered by InstrumentData.compareTo, so the first five are the ones that order
            // puts first.
            val recentFiles = files
                .mapTo(ArrayList(files.size)) { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { o1, o2 -> o1.compareTo(o2) }
            val reports = JSONArray()
            // At most five reports are sent
            for (i in 0 until minOf(recentFiles.size, 5)) {
                reports.put(recentFiles[i])
            }
            // Only a response with no error and a JSON success flag of true triggers clear() on
            // each loaded valid report. On failure the files stay for a later attempt.
            com.facebook.internal.instrument.InstrumentUtility.sendReports("crash_reports", reports) { response -> if (response.error == null && response.jsonObject?.optBoolean("success") == true) recentFiles.forEach { it.clear() } }
        }

        /**
         * Expects a Graph API style object with permissions.data; getJSONObject throws
         * JSONException if either level is missing. Entries are sorted by status into granted,
         * declined and expired lists; entries with any other status are dropped.
         */
        fun parsePermissions(jsonObject: JSONObject): Utility.PermissionsLists {
            val permissionsArray = jsonObject.getJSONObject("permissions").getJSONArray("data")
            val succ = ArrayList<String>()
            val fail = ArrayList<String>()
            val granted = ArrayList<String>()
            // i is incremented when the entry is fetched, so continue, which jumps to the while
            // test, still moves on. An empty array skips the loop because of the oh > 0 guard.
            var i = 0
            val oh = permissionsArray.length()
            if (oh > 0) {
                do {
                    val permissionObj = permissionsArray.optJSONObject(i++)
                    val perm = permissionObj.optString("permission")
                    // Empty names and the "installed" pseudo-permission are skipped. Example:
                    // [{"permission":"email","status":"granted"},{"permission":"installed","status":"granted"}]
                    // yields granted [email] and two empty lists.
                    if (perm.isEmpty() || perm == "installed") continue
                    when (permissionObj.optString("status")) {
                        "granted" -> succ += perm
                        "declined" -> fail += perm
                        "expired" -> granted += perm
                    }
                } while (i < oh)
            }
            // The list named granted holds the expired permissions. apply assigns the same three
            // lists to the properties already passed to the constructor.
            return Utility.PermissionsLists(succ, fail, granted).apply {
                grantedPermissions = succ
                declinedPermissions = fail
                expiredPermissions = granted
            }
        }

        /**
         * Chooses the y value a line fill reaches down or up to. A data set spanning both signs
         * fills to 0. An all-non-negative set fills to 0 if the chart data has any negative y,
         * else to the chart minimum. An all-non-positive set fills to 0 if the chart has any
         * positive y, else to the chart maximum. Example: set 2..10, chart data 2..10, chart
         * minimum 0.5 gives 0.5.
         */
        fun getFillBaseline(lineDataSet: ILineDataSet, lineChart: LineDataProvider): Float {
            val algorithm = lineChart.getYChartMax()
            val subMax = lineChart.getYChartMin()
            val lineData = lineChart.getLineData()
            return if (lineDataSet.yMax > 0 && lineDataSet.yMin < 0) {
                0.0f
            } else if (lineDataSet.yMin >= 0f) {
                if (lineData.yMin < 0f) 0.0f else subMax
            } else {
                if (lineData.yMax > 0f) 0.0f else algorithm
            }
        }

        // Packs three C40 values into two codewords
        fun flushTriplet(encoderState: EncoderState, builder: StringBuilder) {
            // Value is 1600*v1 + 40*v2 + v3 + 1 for the first three chars. It needs at least three
            // chars in builder. Example: 'A','B','C' map to 14,15,16, giving 22400 + 600 + 16 + 1
            // = 23017, written as 89 and 233. The largest value, 64000, still fits in two bytes.
            val value = builder[1].toInt() * 40 + builder[0].toInt() * 1600 + builder[2].toInt() + 1
            val s = String(charArrayOf((value / 256).toChar(), (value % 256).toChar()))
            encoderState.c.append(s)
            // Removes the packed triplet so callers can loop while at least three values remain.
            builder.delete(0, 3)
        }
    }

    /**
     * Unlocked fast path returns the cached manager. Otherwise it rechecks under a lock on this
     * instance and caches AccessTokenManager.getInstance() in the companion field.
     */
    fun getSharedBillingInstance(): AccessTokenManager {
        val instance = sharedAccessTokenManager
        if (instance != null) {
            return instance
        }
        val instance2: AccessTokenManager = synchronized(this) {
            val instanceInside = sharedAccessTokenManager
            if (instanceInside != null) {
                instanceInside
            } else {
                AccessTokenManager.getInstance().also {
                    sharedAccessTokenManager = it
                }
            }
        }
        return instance2
    }

    /**
     * Synchronized on this instance. The throw is reached only if ProfileManager.getInstance()
     * leaves the field null.
     */
    @Synchronized
    fun getSharedManagerInstance(): ProfileManager {
        if (sharedProfileManager == null) {
            sharedProfileManager = ProfileManager.getInstance()
        }
        return sharedProfileManager ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * Returns the repository cached in WaterRecordRepository.l when set. Otherwise it builds the
     * Room database under a lock and stores it there. Using the application context keeps the
     * database from holding the caller's Activity.
     */
    fun getWaterRecordRepository(context: Context): WaterRecordRepository {
        val repository2 = WaterRecordRepository.l
        if (repository2 != null) {
            return repository2
        }
        return synchronized(this) {
            val applicationContext = context.applicationContext
            (Room.databaseBuilder(applicationContext, WaterRecordRepository::class.java, strings.StringDecoder.decode("", "")).build() as WaterRecordRepository)
                .also { WaterRecordRepository.l = it }
        }
    }

    /**
     * C40 encoding loop. Each input char at position d is turned into C40 values in buffer, and c
     * records how many values that char took. After each char the codewords for complete triplets,
     * two per triplet, are added to those already written. Example: 7 values hold 2 triplets, so 4
     * codewords. That total goes to encoderState.c(Int) before f.dataCapacity is read for the
     * remaining room.
     */
    override fun k(encoderState: EncoderState) {
        val buffer = StringBuilder()
        var c: Int
        while (encoderState.b()) {
            val chr = encoderState.a()
            encoderState.d++
            c = encodeChar(chr, buffer)

            val count2 = (buffer.length / 3) * 2
            val freeCharacters = encoderState.c.length + count2
            encoderState.c(freeCharacters)
            val remainingCharacters = encoderState.f.dataCapacity - freeCharacters

            // At end of input the trailing chars that leave a partial triplet are undone: the
            // values are removed and d is stepped back so another mode re-reads them. f is set to
            // null before the next capacity check.
            if (!encoderState.b()) {
                // Back off characters that do not fit a complete triplet at the end
                val buffer2 = StringBuilder()
                // Two leftover values are kept only when exactly two codewords remain. Otherwise
                // the last char is removed, and re-encoding the char now at d into buffer2 gives c
                // for the char before it, which the next loop may remove.
                if (buffer.length % 3 == 2 && (remainingCharacters < 2 || remainingCharacters > 2)) {
                    buffer.delete(buffer.length - c, buffer.length)
                    encoderState.d--
                    c = encodeChar(encoderState.a(), buffer2)
                    encoderState.f = null
                }
                // While one value is left over, chars are removed unless the last one took at most
                // 3 values and exactly one codeword remains.
                while (buffer.length % 3 == 1 && (c <= 3 && remainingCharacters != 1 || c > 3)) {
                    buffer.delete(buffer.length - c, buffer.length)
                    encoderState.d--
                    c = encodeChar(encoderState.a(), buffer2)
                    encoderState.f = null
                }
                break
            }
            // Mode switches are checked only at triplet boundaries, so no partial triplet is
            // pending when the encoder stops.
            if (buffer.length % 3 != 0) {
                continue
            }
            // lookAhead is passed the message, the current position and this encoder's mode 1. Any
            // other answer sets e to 0, which l() reads as the index of the next encoder.
            val newModeEci = EncoderState.lookAhead(encoderState.a, encoderState.d, defaultMode)
            if (newModeEci != defaultMode) {
                encoderState.e = 0
                break
            }
        }
        // Runs on every exit, both mode switch and end of input, to flush whole triplets and
        // settle the leftover values.
        finishEncoding(encoderState, buffer)
    }

    /**
     * Returns how many C40 values were appended for c. Space is 3, digits 4..13, capitals 14..39.
     * Other ASCII chars get a shift value, 0, 1 or 2, followed by one value. Example: '!' appends
     * 1,0 and 'a' appends 2,1, each returning 2. Control chars are matched after space, digits and
     * capitals, so those three sets never take a shift.
     */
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

    /**
     * Mode 1 is this class's index in the enc table in l(), so lookAhead results equal to it mean
     * stay in C40.
     */
    val defaultMode: Int
        get() = 1

    /**
     * Only format 6 is accepted. For other values the error names the BarcodeFormat at format - 1,
     * or null when out of range. An empty string is rejected before anything else.
     */
    fun l(contents: String, format: Int, map: EnumMap<EncodeHintType, *>): BitMatrix {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        } else if (format != 6) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got " + BarcodeFormat.values().getOrNull(format - 1))
        } else {
            // Without a shape hint any symbol shape may be chosen. A MIN_SIZE or MAX_SIZE hint
            // makes the call throw ClassCastException.
            var shape = SymbolShapeHint.FORCE_NONE
            val requestedShape = map.get(EncodeHintType.DATA_MATRIX_SHAPE) as SymbolShapeHint?
            if (requestedShape != null) {
                shape = requestedShape
            }
            val symbolshape = shape
            if (map.get(EncodeHintType.MIN_SIZE) != null) {
                throw ClassCastException()
            }
            if (map.get(EncodeHintType.MAX_SIZE) != null) {
                throw ClassCastException()
            }
            // Indexes are the mode numbers encoders write into e: 0 ASCII, 1 C40 (this class), 2
            // Text, 3 X12, 4 EDIFACT, 5 Base256.
            val enc: Array<DataMatrixEncoder> = arrayOf(
                DataMatrixEncoders.Ascii(),
                AppHelper(28),
                DataMatrixEncoders.Text(),
                DataMatrixEncoders.X12(),
                DataMatrixEncoders.Edifact(),
                DataMatrixEncoders.Base256()
            )
            val highLevelEncoder = EncoderState(contents)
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
            // Encoding starts in ASCII. After each run, a non-negative e selects the next encoder
            // and is reset to -1 so the same request is not applied twice.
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
            // Picks the symbol for the current codeword count. If room is left and the last mode
            // was C40, Text or X12, codeword 254 is written to return to ASCII before padding.
            highLevelEncoder.c(codewords.length)
            val firstCodewordCount = highLevelEncoder.f.dataCapacity
            if (len < firstCodewordCount && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                highLevelEncoder.d('\u00fe')
            }
            // The first pad is always 129; later pads are scrambled.
            if (codewords.length < firstCodewordCount) {
                codewords.append('\u0081')
            }
            // Fill the remaining capacity with pseudo-random pad codewords
            while (codewords.length < firstCodewordCount) {
                // The pad value depends on the 1-based position p: 149*p mod 253 + 130, minus 254
                // if it exceeds 254. Example: 5 codewords give p = 6, 894 mod 253 = 135, 135 + 130
                // = 265, stored as 11.
                val pad = codewords.length + 1
                val n1 = pad * 149 % 253 + 1 + 129
                if (n1 > 254) {
                    codewords.append((n1 - 254).toChar())
                } else {
                    codewords.append(n1.toChar())
                }
            }
            val codewords2 = codewords.toString()
            // Padding filled the codewords to the chosen capacity, so looking up by the final
            // length must give a symbol of exactly that size; anything else throws.
            val dataMatrix = SymbolInfo.lookup(codewords2.length, symbolshape)
            val dataCodewordCount = dataMatrix.dataCapacity
            if (codewords2.length != dataCodewordCount) {
                throw IllegalArgumentException("The number of codewords does not match the selected symbol")
            }
            val errorCodewordCount1 = dataMatrix.errorCodewords
            val withErrors = StringBuilder(dataCodewordCount + errorCodewordCount1)
            withErrors.append(codewords2)
            val blockCount = dataMatrix.interleavedBlockCount
            if (blockCount == 1) {
                // encodeECC200 returns data followed by error codewords, so the substring after
                // the data is the error part.
                withErrors.append(ErrorCorrection.encodeECC200(codewords2, dataMatrix).substring(dataCodewordCount))
            } else {
                // Interleaved blocks: error correction is computed per block
                withErrors.setLength(withErrors.capacity())
                val dataSizes = IntArray(blockCount)
                val errorSizes = IntArray(blockCount)
                val startPos = IntArray(blockCount)
                for (j in 0 until blockCount) {
                    dataSizes[j] = dataMatrix.getDataLengthForInterleavedBlock(j + 1)
                    errorSizes[j] = dataMatrix.getErrorLengthForInterleavedBlock(j + 1)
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
                    // For each block, every blockCount-th error codeword starting at the block
                    // index is written back at dataCodewordCount + block + k*blockCount, keeping
                    // the interleaved order.
                    val bytesAsInts = ErrorCorrection.encodeECC200(codewords2, dataMatrix).substring(dataCodewordCount).filterIndexed { i, _ -> i % blockCount == block }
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
            val widthInDataRegions = dataMatrix.matrixWidth
            val effectiveDataRegionRows = dataMatrix.matrixHeight
            val placement =
                ModulePlacement(codewords3, dataMatrix.symbolDataWidth, dataMatrix.symbolDataHeight)
            var idx = 0
            var row = 4
            var col = 0
            var matrixWidth = 0
            var matrixHeight = 0
            var bits = ByteArray(0)
            do {
                // bits is indexed row * matrixHeight + col, so in this loop matrixHeight is the
                // column count and matrixWidth the row count. Entries below zero count as not yet
                // placed, and idx is the next codeword to place.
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
                // The corner tests depend on the height modulo 4 or 8, so at most one special
                // corner applies for a given start position.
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
                // Moves the start of the next pair of sweeps. Example, with at least 10 rows and
                // columns: the first upward sweep places (4,0), (2,2) and (0,4), and the downward
                // sweep then visits (1,7) through (7,1), so the next start is (12,0).
                row = downRow + 5
                col = downCol - 1
            } while (row < matrixWidth || col < matrixHeight)
            // Fill the lower right corner if it is still unset
            if (bits[matrixWidth * matrixHeight - 1] < 0) {
                bits[matrixWidth * matrixHeight - 1] = 1.toByte()
                bits[(matrixWidth - 2) * matrixHeight + matrixHeight - 2] = 1.toByte()
            }
            val dataColumns = dataMatrix.symbolDataWidth
            val dataRows = dataMatrix.symbolDataHeight
            val borderWidth = dataMatrix.symbolWidth
            val placementWithBorder = ByteMatrix(
                borderWidth,
                dataMatrix.symbolHeight
            )
            // Copy the data regions and draw the alignment patterns around each region
            var matrixY = 0
            // Each region gets an alternating top row, a solid left column, an alternating right
            // column and a solid bottom row. Example: two regions of 8 data rows give 2*(1+8+1) =
            // 20 symbol rows.
            for (y in 0 until dataRows) {
                val regionRow = y % effectiveDataRegionRows
                if (regionRow == 0) {
                    var matrixX = 0
                    for (x in 0 until borderWidth) {
                        placementWithBorder.set(matrixX, matrixY, x % 2 == 0)
                        matrixX++
                    }
                    matrixY++
                }
                var matrixX = 0
                for (x in 0 until dataColumns) {
                    val regionCol = x % widthInDataRegions
                    if (regionCol == 0) {
                        placementWithBorder.set(matrixX, matrixY, true)
                        matrixX++
                    }
                    placementWithBorder.set(matrixX, matrixY, bits[y * matrixHeight + x] == 1.toByte())
                    if (regionCol == widthInDataRegions - 1) {
                        placementWithBorder.set(matrixX + 1, matrixY, y % 2 == 0)
                        matrixX += 2
                    } else {
                        matrixX++
                    }
                }
                if (regionRow == effectiveDataRegionRows - 1) {
                    var bottomX = 0
                    for (x in 0 until borderWidth) {
                        placementWithBorder.set(bottomX, matrixY + 1, true)
                        bottomX++
                    }
                    matrixY += 2
                } else {
                    matrixY++
                }
            }
            // Scale the symbol into an output of at least 200 x 200
            val width = placementWithBorder.width
            val height = placementWithBorder.height
            val outputWidth = Math.max(200, width)
            val outputHeight = Math.max(200, height)
            // Scale is the largest whole factor that fits, and the rest is split as padding.
            // Example: an 18x18 symbol in 200x200 gets scale 11, size 198 and padding 1.
            val actualScale = Math.min(outputWidth / width, outputHeight / height)
            var leftPadding = (outputWidth - width * actualScale) / 2
            var topPadding = (outputHeight - height * actualScale) / 2
            val output: BitMatrix
            // A symbol larger than 200 in either dimension is output at its own size with no
            // padding.
            if (200 >= height && 200 >= width) {
                output = BitMatrix(200, 200)
            } else {
                output = BitMatrix(width, height)
                leftPadding = 0
                topPadding = 0
            }
            val outputBits = IntArray(0).also { output.clear() }
            for (i in 0 until outputBits.size) {
                outputBits[i] = 0
            }
            var inputY = 0
            var outputY = topPadding
            while (inputY < height) {
                var outputX = leftPadding
                var inputX = 0
                while (inputX < width) {
                    // Each dark module paints an actualScale by actualScale square at its scaled
                    // position.
                    if (placementWithBorder.get(inputX, inputY).toInt() == 1) {
                        output.setRegion(outputX, outputY, actualScale, actualScale)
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

    /**
     * Settles the leftover C40 values after k(). Two values get a padding 0 to make a full
     * triplet, then 254 is written if input remains. One value with exactly one codeword of room:
     * full triplets are flushed, 254 is written if input remains, and d steps back so ASCII
     * re-reads that char. No leftover: flush, then write 254 if room or input remains. A single
     * leftover in any other case throws.
     */
    fun finishEncoding(encoderState: EncoderState, builder: StringBuilder) {
        val count2 = (builder.length / 3) * 2
        val newModeEnd = builder.length % 3
        val freeCharacters = encoderState.c.length + count2
        encoderState.c(freeCharacters)
        val remainingCharacters = encoderState.f.dataCapacity - freeCharacters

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

        // e = 0 makes l() run the ASCII encoder next, whichever case ran.
        encoderState.e = 0
    }
}
