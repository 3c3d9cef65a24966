package support

import textproc.TextActionHandler

/** The channel of the text-processing calls; [handler] answers them once one is set. */
class TextProcessChannel {
    @JvmField
    var handler: TextActionHandler? = null
}
