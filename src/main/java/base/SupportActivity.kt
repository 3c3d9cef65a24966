package base

/** Base of the screens that host fragments: a [BaseActivity] that names its runtime permissions. */
abstract class SupportActivity : BaseActivity() {
    /** The runtime permissions this screen works with; none by default. */
    open fun getPermissions(): Array<out String> = emptyArray()
}
