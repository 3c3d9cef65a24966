package app.credential;

import credentialerrors.CanceledCredentialException;
import credentials.CredentialException;
import app.credential.CredentialExceptionBase;

/**
 * Maps an error type string and message to the matching credential exception.
 */
public final class CredentialRequestFactory {

    /**
     * A null or unrecognised type gives a CredentialException with code 3. A hash match is
     * rechecked with equals because different strings can share a hash code.
     */
    public static CredentialExceptionBase createRequest(String type, String str) {
        if (type != null) {
            switch (type.hashCode()) {
                case -1567968963:
                    if (type.equals("GET_CANCELED_TAG")) {
                        return new CanceledCredentialException(str);
                    }
                    break;
                case -154594663:
                    if (type.equals("GET_INTERRUPTED")) {
                        return new CredentialException(str, 1);
                    }
                    break;
                case 1996705159:
                    if (type.equals("GET_NO_CREDENTIALS")) {
                        return new CredentialException(str, 4);
                    }
                    break;
            }
        }
        return new CredentialException(str, 3);
    }
}
