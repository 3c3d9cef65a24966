/*
 * Implements four unrelated listener interfaces, and each one reads the single owner field as a
 * different type: a CrashController for uncaught exceptions, a ServiceHolder for purchase query
 * answers, a Toolbar for menu events and a ConsentManager for a loaded consent form. An instance
 * can therefore serve only the methods whose cast matches the object it was built with, and the
 * others throw ClassCastException. The purchase answer path finishes the kind 0 query job of
 * BillingHandler: it passes the results to that handler's PurchaseQueryCallback, logs each
 * purchase and sends mapping events once.
 */
package app.billing2;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.billingcallback.PurchaseQueryCallback;
import app.billingclient.BillingResponse;
import app.billingclient.PurchasesListener;
import app.consent.ConsentManager;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;
import com.google.android.ump.ConsentForm;
import app.core.WaterUtils;
import app.crash.CrashController;
import app.crash.HandleCrashTask;
import app.crash.TaskAwaiter;
import app.crashlistener.CrashListener;
import app.crashsettings.SettingsProvider;
import logging.AppLogger;
import app.menu.MenuModel;
import app.menu.MenuModelCallback;
import app.menupresenter.OverflowPresenter;
import app.menuprovider.MenuItemProvider;
import app.data.PrefsAccess;
import app.util.AppUtils;
import androidx.work.impl.utils.PreferenceUtils;

import billing.consent.ServiceHolder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

public final class BillingOwnerCallbacks implements PurchasesListener, OnConsentFormLoadSuccessListener, CrashListener, MenuModelCallback {
    public final Object owner;

    /**
     * The waterUtils argument is not kept; only the ConsentManager is stored as owner.
     */
    public BillingOwnerCallbacks(final ConsentManager owner, final WaterUtils waterUtils) {
        this.owner = owner;
    }

    public BillingOwnerCallbacks(final Object owner) {
        this.owner = owner;
    }

    /**
     * Locking on the controller makes concurrent uncaught exceptions wait their turn. The handling
     * task runs on the controller's worker while this thread blocks in TaskAwaiter.await. A
     * timeout is logged as a settings failure and any other exception is logged with its stack
     * trace, but neither is rethrown.
     */
    public void handleUncaughtException(final SettingsProvider settingsProvider, final Thread thread, final Throwable t) {
        final CrashController controller = (CrashController)this.owner;
        synchronized (controller) {
            final String s = "Handling uncaught exception \"" + t + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, (Throwable)null);
            }
            // The time is taken before the task is submitted, so the task records when handling
            // began rather than when the worker gets to it.
            final long currentTimeMillis = System.currentTimeMillis();
            final Task task = controller.worker.submit(new HandleCrashTask(controller, currentTimeMillis, t, thread, settingsProvider));
            try {
                TaskAwaiter.await(task);
            }
            catch (TimeoutException ex) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable)null);
            }
            catch (Exception ex2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", (Throwable)ex2);
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(final BillingResponse billingResult, final List list) {
        final ServiceHolder serviceHolder = (ServiceHolder)this.owner;
        String s;
        // Code 0 is success. The results are appended to the holder's primary list, the callback
        // receives that whole list, and each purchase is logged. A non-zero code, for example 7,
        // instead produces "queryPurchase error:7 # " followed by the text of
        // getResponseMessage(7). That text is logged and passed to onQueryFailed.
        if (billingResult != null) {
            final int code = billingResult.responseCode;
            if (code == 0) {
                ((ArrayList)serviceHolder.primary).addAll((Collection)list);
                final BillingHandler billingHandler = (BillingHandler)serviceHolder.tertiary;
                ((BillingLogger)billingHandler.owner).getClass();
                BillingLogger.logDebug(billingHandler.context, "queryPurchase OK");
                ((PurchaseQueryCallback)billingHandler.payload).onPurchasesLoaded((ArrayList)serviceHolder.primary);
                final Iterator iterator = ((ArrayList)serviceHolder.primary).iterator();
                while (iterator.hasNext()) {
                    ((BillingLogger)billingHandler.owner).logPurchaseFound(billingHandler.context, (Purchase)iterator.next());
                }
                // Mapping events are sent once per preferences store. They go out only when at
                // least one purchase exists and the key is absent, because contains tests for the
                // key and not for its value. An empty result leaves the key unset, so a later
                // non-empty query still sends the events. apply writes the flag asynchronously.
                if (((ArrayList)serviceHolder.primary).size() > 0 && !app.util2.AppUtils.getPreferences(billingHandler.context).contains("has_send_billing_mapping_event")) {
                    final Iterator iterator2 = ((ArrayList)serviceHolder.primary).iterator();
                    while (iterator2.hasNext()) {
                        BillingLogger.logMappingEvent(billingHandler.context, (Purchase)iterator2.next());
                    }
                    app.util2.AppUtils.getPreferences(billingHandler.context).edit().putBoolean("has_send_billing_mapping_event", true).apply();
                }
                return;
            }
            s = "queryPurchase error:" + code + " # " + BillingLogger.getResponseMessage(code);
        }
        else {
            s = "queryPurchase error:billingResult == null";
        }
        final BillingHandler billingHandler2 = (BillingHandler)serviceHolder.tertiary;
        ((BillingLogger)billingHandler2.owner).getClass();
        BillingLogger.logDebug(billingHandler2.context, s);
        ((PurchaseQueryCallback)((BillingHandler)serviceHolder.tertiary).payload).onQueryFailed(s);
    }

    @Override
    public boolean onMenuItemClick(final MenuModel menu, final MenuItem menuItem) {
        final MenuModelCallback callback = MenuModelCallback.BY_HOST.get((Toolbar) this.owner);
        return false;
    }

    @Override
    public void onCloseMenu(final MenuModel k) {
        final Toolbar toolbar = (Toolbar) this.owner;
        final Toolbar presenter = toolbar;
        // The providers prepare the menu again only when the toolbar is null or its overflow menu
        // is not showing. The callback registered for this toolbar, if there is one, is told of
        // the close either way.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (final MenuItemProvider next : MenuItemProvider.of(toolbar)) {
                next.onPrepareMenu(k);
            }
        }
        final MenuModelCallback callback = MenuModelCallback.BY_HOST.get(toolbar);
        if (callback != null) {
            callback.onCloseMenu(k);
        }
    }

    /**
     * Keeps the loaded consent form.
     */
    @Override
    public void onConsentFormLoadSuccess(final ConsentForm b) {
        ((ConsentManager) owner).consentForm = b;
        AppLogger.logger.logInfo(AppUtils.decodeString("", ""));
        // Sets the static PrefsAccess.enabled flag after the form is stored. Every user of that
        // class sees the change.
        PrefsAccess.enabled = true;
    }
}
