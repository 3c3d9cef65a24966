/*
 * Receives the Mobile Ads SDK's initialization-complete event and forwards it by calling invoke on
 * the given ProviderFunction, ignoring the status object, so callers can wait for initialization
 * to finish.
 */
package ads.init;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.billing.ProviderFunction;

public final class AdInitListener implements OnInitializationCompleteListener {

    public final ProviderFunction callback;

    public AdInitListener(ProviderFunction callback) {
        this.callback = callback;
    }


    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        callback.invoke();
    }
}
