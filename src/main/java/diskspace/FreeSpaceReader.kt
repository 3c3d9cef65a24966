package diskspace

import android.os.Environment
import android.os.StatFs

object FreeSpaceReader {

        /** Free space on the data partition in MB, or 0 if it cannot be read. */
        fun readFreeSpace(): Float = try {
            val dataDir = Environment.getDataDirectory()
            val stat = StatFs(dataDir.path)
            val freeBytes = stat.availableBytes
            freeBytes.toFloat() / 1024f / 1024f
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        } catch (e: Error) {
            e.printStackTrace()
            0f
        }
}
