package app.options

import app.work.MethodResult
import core.ChannelCall
import java.io.IOException

/** Handles the method calls that arrive on a channel and answers each through its [MethodResult]. */
interface OptionsFragment {
    @Throws(IOException::class)
    fun onMethodCall(call: ChannelCall, result: MethodResult)
}
