package locale

import language.LocaleHelper
import java.util.Locale

/** The language codes the app's language list uses ("en", "zh_CN"). */
object LocaleTags {
    /**
     * The code of [locale]: that of the app's language with this locale, else its language with
     * the country where it has one.
     */
    @JvmStatic
    fun toTag(locale: Locale): String =
        LocaleHelper.languages.firstOrNull { it.locale == locale }?.code
            ?: if (locale.country.isEmpty()) locale.language else locale.language + "_" + locale.country
}
