package handlers

import android.content.Context
import app.credentials.provider.PathProviderPlugin
import app.handler.MessageChannel
import core.ChannelCall
import org.json.JSONArray
import support.CallResult

/**
 * Answers one path request of [PathProviderPlugin]'s channels; [kind] is the request: 0 the
 * temporary path, 1 the application support path, 2 the documents path, 3 the cache path, 4 the
 * external storage path, 5 the external cache paths, 6 the external storage paths of the
 * directory type that the call names.
 */
class PathRequestHandler(private val plugin: PathProviderPlugin, private val kind: Int) : MessageChannel.Handler {
    override fun onCall(call: ChannelCall, result: CallResult) {
        val context = plugin.context
        if (context == null) {
            result.error("no-context", "The plugin is not attached to a context", null)
            return
        }
        result.success(answer(context, call.arguments))
    }

    private fun answer(context: Context, arguments: Any?): Any? = when (kind) {
        0 -> context.cacheDir.path
        1 -> context.filesDir.path
        2 -> context.getDir("flutter", Context.MODE_PRIVATE).path
        3 -> context.cacheDir.path
        4 -> context.getExternalFilesDir(null)?.absolutePath
        5 -> context.externalCacheDirs.filterNotNull().map { it.absolutePath }
        else -> plugin.getExternalDirectories(directoryIndex(arguments))
    }

    /** The directory type the call asks for: its only argument. */
    private fun directoryIndex(arguments: Any?): Int = when (arguments) {
        is JSONArray -> arguments.getInt(0)
        is Number -> arguments.toInt()
        else -> throw IllegalArgumentException("Missing directory type: $arguments")
    }
}
