/*
 * Assigns the IapManager to the BillingLogger only once a billing client reports ready. On error
 * nothing happens, and the logger keeps its previous iapManager.
 */
package app.billing2;

import app.billingcallback.BillingClientCallback;
import app.billingclient.PlayBillingClient;
import app.iap.IapManager;

public final class ConfigAssigner implements BillingClientCallback {
    public final BillingLogger owner;
    public final IapManager value;

    public ConfigAssigner(final BillingLogger owner, final IapManager value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onError(final String s) {
    }

    @Override
    public final void onClientReady(final PlayBillingClient client) {
        this.owner.iapManager = this.value;
    }
}
