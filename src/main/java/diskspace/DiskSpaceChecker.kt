package diskspace

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.framework.helper.storage.LowDiskSpaceActivity

/**
 * Opens [LowDiskSpaceActivity] when free space on the data partition is 10 MB or less.
 */
object DiskSpaceChecker {
    /** This object, for Java callers. */
    @JvmField
    val instance: DiskSpaceChecker = this


    /**
     * Reads the free space and starts [LowDiskSpaceActivity] if it is 10 MB or less.
     *
     * @return `true` if the activity was started; `false` if free space is above the threshold.
     */
    suspend fun warnIfLowSpace(
        context: Context,
        dialogMsgResId: Int,
        positiveBtnText: Int,
    ): Boolean {
        val freeSpaceMb = withContext(Dispatchers.IO) {
            FreeSpaceReader.readFreeSpace()
        }

        if (freeSpaceMb > 10f) {
            return false
        }

        val intent = Intent(context, LowDiskSpaceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(strings.StringDecoder.decode("", ""), freeSpaceMb)
        intent.putExtra(strings.StringDecoder.decode("", ""), dialogMsgResId)
        intent.putExtra(strings.StringDecoder.decode("", ""), positiveBtnText)
        context.startActivity(intent)

        return true
    }
}
