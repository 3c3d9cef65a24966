package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FixedTime(
    var id: Int?,
    var time: String,
    var selected: Boolean = false,
    var backupText1: String = "",
    var backupText2: String = "",
    var BackupText3: String = "",
    var BackupText4: String = "",
    var BackupText5: String = "",
    var BackupLong1: Long = 0,
    var BackupLong2: Long = 0,
    var BackupLong3: Long = 0,
    var BackupLong4: Long = 0,
    var BackupLong5: Long = 0
) : Parcelable
