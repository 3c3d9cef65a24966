package app.credentials

/** A request for a sign-in credential (AndroidX Credentials). */
typealias CredentialRequest = androidx.credentials.GetCredentialRequest
