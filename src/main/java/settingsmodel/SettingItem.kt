package settingsmodel

import android.view.View
import app.settings.group.NormalItem

/**
 * A plain row of a settings screen's list (icon, title, value, right icon) that handles its own
 * click; the list's buildRowsWithClicks hands the click of the row's view to [withSetting].
 */
open class SettingItem(id: Int) : NormalItem(id) {
    /** The title's string resource. */
    var title: Int
        get() = titleRes
        set(value) {
            titleRes = value
        }

    /** The icon before the title (a drawable resource; 0 for none). */
    var leftIconRes: Int
        get() = iconRes
        set(value) {
            iconRes = value
        }

    /** The row's current value, shown beside the title. */
    var subTitle: String?
        get() = rightText
        set(value) {
            rightText = value
        }

    /** The icon at the row's end (a drawable resource; 0 for none). */
    var rightIcon: Int
        get() = rightIconRes
        set(value) {
            rightIconRes = value
        }

    /** What a click on the row does; null leaves the click to the list's listener. */
    var withSetting: View.OnClickListener? = null

    /** The same click as [withSetting], under the profile screen's name. */
    var onClickListener: View.OnClickListener?
        get() = withSetting
        set(value) {
            withSetting = value
        }
}
