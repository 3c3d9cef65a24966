package app.main

/** A page that builds its content when it is first asked for it. */
fun interface ContentPage {
    fun createContent(): Any?
}
