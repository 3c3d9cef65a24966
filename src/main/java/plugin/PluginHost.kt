package plugin

/** An activity that hosts the screens of a [PluginHub]. */
interface PluginHost
