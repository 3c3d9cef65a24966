package androidx.appcompat.widget.setting.view

import android.graphics.Typeface
import android.view.View
import settingsmodel.SettingItem

// The container-wide defaults of a ContainerView, set the way the settings screens set them.

fun ContainerView.setTitleStyle(typeface: Typeface?) {
    titleStyle = typeface
}

fun ContainerView.setSubTitleStyle(typeface: Typeface?) {
    subTitleStyle = typeface
}

fun ContainerView.setRightTextStyle(typeface: Typeface?) {
    rightTextStyle = typeface
}

/** The default text size of the rows' values. */
fun ContainerView.setRightTextSize(size: Int) {
    rightTextSize = size
}

/** The default title color (a color resource). */
fun ContainerView.setTitleColor(colorRes: Int) {
    titleColor = colorRes
}

/** The default value color (a color resource). */
fun ContainerView.setRightTextColor(colorRes: Int) {
    rightTextColor = colorRes
}

/**
 * Builds the rows ([ContainerView.buildRows]) and lets each [SettingItem] that has its own click
 * handle the clicks on its row's view; other rows keep the list's listener.
 */
fun ContainerView.buildRowsWithClicks() {
    buildRows()
    val sections = rows ?: return
    for (section in sections) {
        for (item in section.items) {
            val click = (item as? SettingItem)?.withSetting ?: continue
            findViewById<View>(item.id)?.setOnClickListener(click)
        }
    }
}
