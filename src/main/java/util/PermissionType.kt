package util

/** The runtime permissions the app asks for. */
enum class PermissionType {
    NOTIFICATION,
}
