package app.screen

// A screen holder whose class a provider makes sure is loaded; its start value.
object ScreenHolder {
    @JvmField
    val defaultValue: Int = 0
}
