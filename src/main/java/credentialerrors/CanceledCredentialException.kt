package credentialerrors

/** The user closed the credential picker (AndroidX Credentials). */
typealias CanceledCredentialException = androidx.credentials.exceptions.GetCredentialCancellationException
