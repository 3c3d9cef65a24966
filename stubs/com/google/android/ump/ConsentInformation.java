// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which is not served here.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only the calls; the ConsentStatus values match UMP's, though UMP makes ConsentStatus an
 * annotation type, not a class.
 */
public interface ConsentInformation {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener);

    void reset();

    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
