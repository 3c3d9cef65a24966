/*
 * Routes one ad listener's callbacks to analytics logging, ad reloads and remote event requests,
 * with the kind fixed at construction choosing what every callback does. Kinds 0, 1 and 3 use the
 * PrimaryAdUnit, SecondaryAdUnit and TertiaryAdUnit statics, reading their instance and adConfig
 * and updating their retryCount. Kind 2 sets FullScreenCallback state and reports to the remote
 * sender. Kind 4 has cases only in s, t and x. In u, v, w and y, any kind without its own case, 4
 * included, falls to a default branch that logs a tag picked by LaunchState.firstLaunch.
 */
package app.ads4;

import android.content.Context;

import app.ads.AdsInitializer;
import app.io.ApiClient;
import app.analytics.AnalyticsHelper;
import app.analytics.RemoteEventSender;
import app.callbacks2.StartupTask;
import app.core.EventTracker;
import app.core.WaterUtils;
import app.handler.NetworkRequest;
import messaging.MessageCodec;
import app.reminder.LazyFactory;
import app.ui.tasks.GuideActivityCallbacks;
import app.ads2.NativeAdManager2;
import app.util.AppUtils;
import app.collections.CollectionUtils2;
import events.EventLogger;
import logging.AppLogger;
import kotlin.Lazy;

public final class AdEventRouter extends app.ads2.AdListener {
    // Selects which ad slot these callbacks report for.
    public final int kind;

    public AdEventRouter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void s() {
        // Only kinds 1, 2 and 4 act here, so kinds 0 and 3 ignore this callback.
        switch (this.kind) {
            case 1:
                // Sets a static flag on FullScreenCallback that this class never clears.
                FullScreenCallback.secondaryShown = true;
                break;
            case 2:
                String value = AppUtils.decodeString("", "");
                // The decoded string goes to WaterUtils.runInBackground before
                // FullScreenCallback.shown is set.
                WaterUtils.runInBackground(value);
                FullScreenCallback.shown = true;
                break;
            case 4:
                RemoteEventSender sender = AnalyticsHelper.sender;
                // When AnalyticsHelper holds no sender, the request is skipped without any log.
                if (sender != null) {
                    String key = AppUtils.decodeString("", "");
                    LazyFactory factory = new LazyFactory(4);
                    String requestKey = AppUtils.decodeString("", "");
                    Lazy scope = RemoteEventSender.scope;
                    MessageCodec options = AdsInitializer.defaultOptions();
                    ApiClient client = sender.getClient();
                    // The request uses the sender's client and the default options from
                    // AdsInitializer, with null passed as its last argument.
                    NetworkRequest request = new NetworkRequest(client, requestKey, options, null);
                    // Sends a one-element list holding the decoded key, completed by a StartupTask
                    // built from LazyFactory(4) and code 8. The request in x has the same shape,
                    // but with code 7 and the visibility flag appended.
                    request.send(CollectionUtils2.listOf(new Object[]{key}), new StartupTask(factory, 8));
                }
                break;
        }
    }

    @Override
    public void t() {
        switch (this.kind) {
            case 4:
                boolean enabled = EventTracker.enabled;
                String tag = AppUtils.decodeString("", "");
                // Tracks against the application context held in AppContextHolder, since this
                // callback receives no context of its own.
                EventTracker.trackIfEnabled(
                        app.prefs.AppContextHolder.appContext, tag);
                break;
        }
    }

    @Override
    public final void u() {
        switch (this.kind) {
            // Kinds 0 to 3 each log one decoded tag with an empty third argument. The log always
            // uses the global application context.
            case 0: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 1: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 2: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 3: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            default: {
                AppLogger.logger.logWarn(AppUtils.decodeString("", ""));
                String first;
                String second;
                // The launch flag picks which pair of arguments is decoded, so the default branch
                // decodes a different pair on first launch than on later launches.
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String tag = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
        }
    }

    @Override
    public final void v(String error) {
        switch (this.kind) {
            case 0: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                // This kind reloads through requestAd, while kinds 1 and 3 call loadAd on their
                // managers.
                NativeAdManager2 manager = PrimaryAdUnit.instance;
                // The pre-increment makes the counter track failures. The first and second
                // failures give 1 and 2 and trigger a reload; the third gives 3 and stops. Nothing
                // in this class resets it, so once past 2, further failures for this unit are only
                // logged.
                if (++PrimaryAdUnit.retryCount <= 2) {
                    manager.requestAd(app.prefs.AppContextHolder.appContext);
                }
                break;
            }
            case 1: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                NativeAdManager2 manager = SecondaryAdUnit.instance;
                GuideActivityCallbacks callbacks = SecondaryAdUnit.adConfig;
                if (callbacks != null) {
                    // The secondary unit's callbacks receive the error text before the retry
                    // check, so they see every failure, including ones that lead to a reload.
                    callbacks.onError(error);
                }
                if (++SecondaryAdUnit.retryCount <= 2) {
                    manager.loadAd(app.prefs.AppContextHolder.appContext);
                }
                break;
            }
            case 2: {
                RemoteEventSender sender = AnalyticsHelper.sender;
                if (sender != null) {
                    String event = AppUtils.decodeString("", "");
                    // The false flag goes with this failure callback, while w sends the same kind
                    // of request with true.
                    sender.requestSafely(event, false, new LazyFactory(4));
                }
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 3: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                NativeAdManager2 manager = TertiaryAdUnit.instance;
                if (++TertiaryAdUnit.retryCount <= 2) {
                    manager.loadAd(app.prefs.AppContextHolder.appContext);
                }
                break;
            }
            // Covers kind 4 and any unknown kind: it logs the launch-dependent tag, then sends the
            // same remote report as kind 2.
            default: {
                String first;
                String second;
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String tag = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                RemoteEventSender sender = AnalyticsHelper.sender;
                if (sender != null) {
                    String event = AppUtils.decodeString("", "");
                    sender.requestSafely(event, false, new LazyFactory(4));
                }
                break;
            }
        }
    }

    @Override
    public final void w(Context context) {
        switch (this.kind) {
            case 0: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                // The unit's callbacks get the context passed to this method, while the analytics
                // log still uses the global application context.
                GuideActivityCallbacks callbacks = PrimaryAdUnit.adConfig;
                if (callbacks != null) {
                    callbacks.onAdLoaded(context);
                }
                break;
            }
            case 1: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                GuideActivityCallbacks callbacks = SecondaryAdUnit.adConfig;
                if (callbacks != null) {
                    callbacks.onAdLoaded(context);
                }
                break;
            }
            case 2: {
                RemoteEventSender sender = AnalyticsHelper.sender;
                if (sender != null) {
                    String event = AppUtils.decodeString("", "");
                    // The flag is true here, against false for the matching request in v.
                    sender.requestSafely(event, true, new LazyFactory(4));
                }
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 3: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                GuideActivityCallbacks callbacks = TertiaryAdUnit.adConfig;
                if (callbacks != null) {
                    callbacks.onAdLoaded(context);
                }
                break;
            }
            default: {
                // Unlike the default branch of v, this branch writes a warning before logging the
                // tag.
                AppLogger.logger.logWarn(AppUtils.decodeString("", ""));
                String first;
                String second;
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String tag = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                RemoteEventSender sender = AnalyticsHelper.sender;
                if (sender != null) {
                    String event = AppUtils.decodeString("", "");
                    sender.requestSafely(event, true, new LazyFactory(4));
                }
                break;
            }
        }
    }

    @Override
    public void x(boolean visible) {
        switch (this.kind) {
            case 4:
                String label = AppUtils.decodeString("", "");
                // String concatenation appends the boolean as text, so a visible ad yields the
                // label followed by "true".
                String logMessage = label + visible;
                AppLogger.logger.logWarn(logMessage);
                RemoteEventSender sender = AnalyticsHelper.sender;
                if (sender != null) {
                    String key = AppUtils.decodeString("", "");
                    LazyFactory factory = new LazyFactory(4);
                    String requestKey = AppUtils.decodeString("", "");
                    Lazy scope = RemoteEventSender.scope;
                    MessageCodec options = AdsInitializer.defaultOptions();
                    ApiClient client = sender.getClient();
                    NetworkRequest request =
                            new NetworkRequest(client, requestKey, options, null);
                    // The visibility flag is boxed as the second list element, and the completion
                    // code is 7 instead of the 8 used in s.
                    request.send(CollectionUtils2.listOf(new Object[]{key, visible}),
                            new StartupTask(factory, 7));
                }
                break;
        }
    }

    @Override
    public final void y(Context context) {
        // Mirrors u: kinds 0 to 3 each log one decoded tag, and every other kind warns and logs
        // the launch-dependent tag; the context parameter is not used.
        switch (this.kind) {
            case 0: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 1: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 2: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            case 3: {
                String tag = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
            default: {
                AppLogger.logger.logWarn(AppUtils.decodeString("", ""));
                String first;
                String second;
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String tag = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, tag, "");
                break;
            }
        }
    }
}
