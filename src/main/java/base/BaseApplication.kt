/*
 * Application base that runs its setup only in the process whose name equals the app's package
 * string, and keeps the app locale in step with Languages.currentLocale. onCreate publishes the
 * context to AppContextHolder, registers activity lifecycle callbacks, fills
 * Languages.pendingLanguages from assets when it is empty, then applies the current locale.
 * getResources rewrites the resource configuration whenever its locale differs from
 * Languages.currentLocale, and onConfigurationChanged adopts the system locale when no language
 * has been chosen.
 */
package base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import language.Languages
import lifecycle.LifecycleCallbacks
import locale.LanguageUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import unnamed.vadj

/**
 * Lớp cơ sở cho Application: chỉ khởi tạo trong process chính và thiết lập ngôn ngữ.
 */
abstract class BaseApplication : vadj(0) {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Secondary processes return here before touching the shared language state.
        if (!isMainProcess()) {
            return
        }
        // -1: dùng ngôn ngữ của hệ thống
        if (LanguageUtils.getLocalizedLanguage(this) == -1) {
            // Only the first entry of the new configuration's locale list becomes the current
            // locale.
            val locale = newConfig.locales[0]
            Languages.currentLocale = locale
            try {
                val res = resources
                val config = res.configuration
                config.setLocale(Languages.currentLocale)
                applicationContext.createConfigurationContext(config)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (!isMainProcess()) return

        app.prefs.AppContextHolder.appContext = this
        registerActivityLifecycleCallbacks(LifecycleCallbacks())

        val context = app.prefs.AppContextHolder.appContext
        val languages = Languages.pendingLanguages

        // Nạp danh sách ngôn ngữ từ assets nếu chưa có
        if (languages.isEmpty()) {
            val properties = java.util.Properties()
            var languagesString: String? = null
            try {
                // A missing file or key leaves languagesString null, and the check below reports
                // it rather than this catch.
                properties.load(context.assets.open("app_languages.properties"))
                languagesString = properties.getProperty("languages")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (languagesString.isNullOrEmpty()) {
                // Startup stops with an exception rather than running with no language list.
                throw RuntimeException("Please create \"app_languages.properties\" file in Assets")
            }

            languages.clear()
            // Splitting "en, vi," gives en, " vi" and a trailing blank entry; the trailing entry
            // is dropped and the rest are trimmed to en and vi. Each code must match a supported
            // language's code, or startup throws.
            languages.addAll(
                languagesString.orEmpty()
                    .split(",")
                    .dropLastWhile { it.isEmpty() }
                    .map { it.trim() }
                    .map { code ->
                        Languages.supportedLanguages.find { it.language == code }
                            ?: throw RuntimeException("language $code config error, please check your config file.")
                    }
            )
        }

        LanguageUtils.getLocalizedLanguage(this)

        // Áp dụng ngôn ngữ đã chọn vào Context của Application để nhất quán toàn bộ ứng dụng
        try {
            val res = resources
            val config = res.configuration
            config.setLocale(Languages.currentLocale)
            applicationContext.createConfigurationContext(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ghi đè getResources để luôn dùng locale hiện tại của ứng dụng.
     */
    final override fun getResources(): Resources {
        val resources = super.getResources()
        val current = Languages.currentLocale
        // When the locale already matches, the resources come back untouched; otherwise the
        // locale, the process-wide default LocaleList and the resource configuration are all
        // updated before returning.
        if (current != resources.configuration.locale) {
            resources.configuration.setLocale(current)
            val localeList = LocaleList(current)
            LocaleList.setDefault(localeList)
            resources.configuration.setLocales(localeList)
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
        return resources
    }

    companion object {
        /**
         * Kiểm tra xem process hiện tại có phải là process chính hay không.
         */
        @JvmStatic
        fun isMainProcess(): Boolean {
            var processName = ""
            var mBufferedReader: BufferedReader? = null
            try {
                val file = File("/proc/" + android.os.Process.myPid() + "/cmdline")
                mBufferedReader = BufferedReader(FileReader(file))
                // Reads the process name from /proc/<pid>/cmdline; any failure, including a
                // missing line, is caught and leaves the name empty, so the check answers false.
                processName = mBufferedReader.readLine().trim { it <= ' ' }
                mBufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
                processName = ""
            }
            return "brirora.waterreminder.watertrackerapp.drinkwater" == processName
        }
    }
}
