package app.credential

/** The error of a credential request, as the sign-in code names it (AndroidX Credentials). */
typealias CredentialExceptionBase = androidx.credentials.exceptions.GetCredentialException
