package app.credential;

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

/**
 * Maps an error type string and message to the matching credential exception.
 */
public final class CredentialRequestFactory {

    /**
     * A null or unrecognised type gives an unknown-type exception. A hash match is
     * rechecked with equals because different strings can share a hash code.
     */
    public static GetCredentialException createRequest(String type, String str) {
        if (type != null) {
            switch (type.hashCode()) {
                case -1567968963:
                    if (type.equals("GET_CANCELED_TAG")) {
                        return new GetCredentialCancellationException(str);
                    }
                    break;
                case -154594663:
                    if (type.equals("GET_INTERRUPTED")) {
                        return new GetCredentialInterruptedException(str);
                    }
                    break;
                case 1996705159:
                    if (type.equals("GET_NO_CREDENTIALS")) {
                        return new NoCredentialException(str);
                    }
                    break;
            }
        }
        return new GetCredentialUnknownException(str);
    }
}
