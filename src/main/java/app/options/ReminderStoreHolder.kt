package app.options

import messaging.MessageCodec

/** Holds the codec that the app's method channels encode their calls and answers with. */
class ReminderStoreHolder private constructor() {
    companion object {
        @JvmField
        val INSTANCE: MessageCodec = MessageCodec()
    }
}
