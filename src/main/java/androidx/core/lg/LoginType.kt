package androidx.core.lg

/** The account platform the user signed in with for the data sync. */
enum class LoginType {
    GOOGLE,
    FACEBOOK
}
