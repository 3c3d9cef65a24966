package app.io

import core.ChannelCall
import support.CallResult

/** Answers the method calls that arrive on a channel. */
interface CallHandler {
    fun onCall(call: ChannelCall, result: CallResult)
}
