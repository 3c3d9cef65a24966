package logging

import com.facebook.appevents.AppEvent

/** Turns one app event into the list the uploader sends; events failing their checksum are dropped. */
object EventConverter {
    @JvmStatic
    fun convert(event: AppEvent): List<AppEvent> =
        if (event.isChecksumValid) listOf(event) else emptyList()
}
