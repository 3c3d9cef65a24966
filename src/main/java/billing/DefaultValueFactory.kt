package billing

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Makes the formats that the reminder screen builds on first use: [kind] 4 the date
 * ("yyyy-MM-dd"), 5 the time of day ("HH:mm").
 */
class DefaultValueFactory(private val kind: Int) : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = when (kind) {
        4 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        5 -> SimpleDateFormat("HH:mm", Locale.getDefault())
        else -> throw IllegalArgumentException("no format for kind $kind")
    }
}
