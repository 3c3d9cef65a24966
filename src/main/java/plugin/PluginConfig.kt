package plugin

/**
 * App-wide settings of the screen host. [mode] says how the fragment stack can be shown for
 * debugging: [NONE] (the default), [SHAKE] (shake the device) or [BUBBLE] (a floating button).
 */
class PluginConfig private constructor() {
    @JvmField
    var mode: Int = NONE

    companion object {
        const val NONE = 0
        const val SHAKE = 1
        const val BUBBLE = 2

        private val instance = PluginConfig()

        @JvmStatic
        fun getInstance(): PluginConfig = instance
    }
}
