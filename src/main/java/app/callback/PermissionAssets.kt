package app.callback

/** Holds the permission data bundled with the app (the "permission" asset); made once, on first use. */
class PermissionAssets {
    companion object {
        @JvmField
        var instance: PermissionAssets? = null
    }
}
