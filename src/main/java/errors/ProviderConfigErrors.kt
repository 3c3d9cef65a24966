package errors

import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException

// The errors a credential request ends with when no credential provider is installed. [type] is
// the error type the credentials library gives these exceptions itself.

fun GetProviderConfigError(type: String, message: String, flags: Int): GetCredentialException =
    GetCredentialProviderConfigurationException(message)

fun ClearProviderConfigError(type: String, message: String): ClearCredentialException =
    ClearCredentialProviderConfigurationException(message)
