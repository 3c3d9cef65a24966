/*
 * Defines the fixed catalogue of languages the app offers, each a LanguageItem pairing a
 * native-script title, a string code and a java.util.Locale. The items are created once, in
 * declaration order, when the object is first touched, then gathered into supportedLanguages; the
 * private ones can be reached only through that list. The object also keeps two mutable shared
 * slots, pendingLanguages and currentLocale, which any caller can read or change.
 */
package language

import app.helpers.AppHelpers
import java.util.Locale

object Languages {
    val english = LanguageItem(title = "English", code = "en", locale = Locale.ENGLISH)
    val french = LanguageItem(title = "Français", code = "fr", locale = Locale.FRENCH)
    /**
     * A code does not always match its locale's full tag. Here the code is "it", but Locale.ITALY
     * also carries country IT, so comparing code with locale.toString() gives "it" against
     * "it_IT"; Locale.ENGLISH above has no country, so its two forms agree.
     */
    val italian = LanguageItem(title = "Italiano", code = "it", locale = Locale.ITALY)
    val german = LanguageItem(title = "Deutsch", code = "de", locale = Locale.GERMANY)
    val spanish = LanguageItem(title = "Español", code = "es", locale = Locale("es"))
    val russian = LanguageItem(title = "Русский", code = "ru", locale = Locale("ru"))
    val portuguese = LanguageItem(title = "Português", code = "pt", locale = Locale("pt"))
    private val dutch = LanguageItem(title = "Nederlands", code = "nl", locale = Locale("nl"))
    private val swedish = LanguageItem(title = "Svenska", code = "sv", locale = Locale("sv"))
    private val polish = LanguageItem(title = "Polski", code = "pl", locale = Locale("pl"))
    val japanese = LanguageItem(title = "日本語", code = "ja", locale = Locale("ja"))
    val korean = LanguageItem(title = "한국어", code = "ko", locale = Locale.KOREA)
    val turkish = LanguageItem(title = "Türkçe", code = "tr", locale = Locale("tr"))
    private val danish = LanguageItem(title = "Dansk", code = "da", locale = Locale("da"))
    val arabic = LanguageItem(title = "العربية", code = "ar", locale = Locale("ar"))
    /**
     * Region-specific entries use an underscore code such as "in_ID". The language part "in" is
     * the older ISO 639 form that java.util.Locale has long used for Indonesian, as "iw" is used
     * for Hebrew further down.
     */
    @JvmField
    val indonesian = LanguageItem(title = "Indonesia", code = "in_ID", locale = Locale("in", "ID"))
    val persian = LanguageItem(title = "فارسی", code = "fa", locale = Locale("fa"))
    val simplifiedChinese =
        LanguageItem(title = "简体中文", code = "zh_CN", locale = Locale.SIMPLIFIED_CHINESE)
    val traditionalChinese =
        LanguageItem(title = "繁體中文", code = "zh_TW", locale = Locale.TAIWAN)
    private val vietnamese = LanguageItem(title = "Tiếng Việt", code = "vi", locale = Locale("vi"))
    private val thai = LanguageItem(title = "ภาษาไทย", code = "th", locale = Locale("th"))
    private val ukrainian = LanguageItem(title = "Українська", code = "uk", locale = Locale("uk"))
    private val bulgarian = LanguageItem(title = "Български", code = "bg", locale = Locale("bg"))
    private val czech = LanguageItem(title = "Čeština", code = "cs", locale = Locale("cs"))
    private val greek = LanguageItem(title = "Eλληνικά", code = "el", locale = Locale("el"))
    private val hindi = LanguageItem(title = "हिंदी", code = "hi", locale = Locale("hi"))
    private val croatian = LanguageItem(title = "Hrvatski", code = "hr", locale = Locale("hr"))
    private val hungarian = LanguageItem(title = "Magyar", code = "hu", locale = Locale("hu"))
    private val romanian = LanguageItem(title = "Român", code = "ro", locale = Locale("ro"))
    private val serbian = LanguageItem(title = "Српски", code = "sr", locale = Locale("sr"))
    private val hebrew = LanguageItem(title = "עברית", code = "iw", locale = Locale("iw"))
    private val norwegian = LanguageItem(title = "Norsk", code = "nb", locale = Locale("nb"))
    private val malay = LanguageItem(title = "Malay", code = "ms", locale = Locale("ms"))
    private val finnish = LanguageItem(title = "Suomi", code = "fi", locale = Locale("fi"))
    private val lithuanian =
        LanguageItem(title = "Lietuvių kalba", code = "lt", locale = Locale("lt"))
    private val slovak = LanguageItem(title = "Slovenský", code = "sk", locale = Locale("sk"))
    private val filipino = LanguageItem(title = "Filipino", code = "fil", locale = Locale("fil"))
    private val urdu = LanguageItem(title = "اردو", code = "ur", locale = Locale("ur"))
    /**
     * Both Bengali entries share one title, so a list that shows only titles shows two identical
     * rows; only code and locale set them apart.
     */
    val bengaliBangladesh = LanguageItem(title = "বাংলা", code = "bn_BD", locale = Locale("bn", "BD"))
    val bengaliIndia = LanguageItem(title = "বাংলা", code = "bn_IN", locale = Locale("bn", "IN"))
    private val afrikaans = LanguageItem(title = "Afrikaans", code = "af", locale = Locale("af"))
    private val uzbek = LanguageItem(title = "Oʻzbek tili", code = "uz", locale = Locale("uz"))
    /**
     * This list is built after every item is declared, because object properties initialize top to
     * bottom and a reference to a later one would still be null at this point. It holds all 42
     * items, each once, in declaration order.
     */
    val supportedLanguages = arrayListOf(
        english, french, italian, german, spanish, russian, portuguese, dutch, swedish,
        polish, japanese, korean, turkish, danish, arabic, indonesian, persian,
        simplifiedChinese, traditionalChinese, vietnamese, thai, ukrainian,
        bulgarian, czech, greek, hindi, croatian, hungarian, romanian,
        serbian, hebrew, norwegian, malay, finnish, lithuanian, slovak,
        filipino, urdu, bengaliBangladesh, bengaliIndia, afrikaans, uzbek
    )
    /**
     * Starts empty, and nothing in this object adds to it.
     */
    @JvmField
    val pendingLanguages = arrayListOf<LanguageItem>()
    /**
     * Read from AppHelpers once, when the object is first initialized. Nothing here updates it
     * afterward, so it keeps that first value unless a caller assigns it.
     */
    @JvmField
    var currentLocale: Locale = AppHelpers.getCurrentLocale()
}
