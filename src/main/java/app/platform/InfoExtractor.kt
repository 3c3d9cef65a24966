package app.platform

/**
 * Says which platform property a library-info component reads from the context:
 * 4 target sdk, 5 min sdk, 6 device form factor, any other value the installer.
 */
class InfoExtractor(val type: Int)
