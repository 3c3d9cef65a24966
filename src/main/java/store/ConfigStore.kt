package store

/** The remote configuration values, read through [app.util2.AppUtils.getConfigString]. */
object ConfigStore {
    @JvmStatic
    fun getConfigString(key: String, defaultValue: String): String =
        app.util2.AppUtils.getConfigString(key, defaultValue)
}
