package ui.dialog

/**
 * What a mode-1 [WaterIntervalDialog] unhooks when it closes: the anchor layout ([primary]), the
 * layout-change listener ([secondary]) and the target view ([tertiary]).
 */
interface LayoutHolder {
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
}
