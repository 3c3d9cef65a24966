package fetch

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Opens the network connection an animation is downloaded over. */
class AnimationFetcher {
    @Throws(IOException::class)
    fun open(url: String): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()
        return connection
    }
}
