package app.callbacks2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import app.ads3.NativeAdHelper
import app.handler.MixedTaskHandler
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a native ad's icon from [url] off the main thread ([kind] 13) and shows it in the
 * image view that [handler] holds; an icon that can't be loaded hides the view.
 */
class IconLoadTask(
    private val url: String,
    private val context: Context,
    private val handler: MixedTaskHandler,
    private val kind: Int
) : Runnable {

    override fun run() {
        val bitmap: Bitmap? = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val view = handler.delegate as? ImageView ?: return
        NativeAdHelper.runOnMainThread(Runnable {
            if (bitmap != null) {
                view.setImageBitmap(bitmap)
            } else {
                view.visibility = View.GONE
            }
        })
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
    }
}
