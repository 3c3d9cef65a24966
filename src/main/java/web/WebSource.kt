package web

/** Where the web page being opened was asked for (a tag the page's analytics carry). */
object WebSource {
    @JvmStatic
    var current: String = ""
}
