package com.google.fb

/** The feedback module's entry point; [g] is its one instance, touched before a picked file is handled. */
class FeedbackProvider private constructor() {
    companion object {
        @JvmField
        val g = FeedbackProvider()
    }
}
