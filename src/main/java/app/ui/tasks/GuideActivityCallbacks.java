/*
 * Overrides AdListener's callbacks s through y. Each callback switches on the mode fixed at
 * construction and reacts only to the modes it lists, so one class serves several screens. The
 * mode also fixes what host must be: mode 0 casts it to FullNotificationActivity, 1 to
 * InsightDetailActivity, 2 to MainActivity, 3 to NewUserGuideActivity, 4 to
 * NewUserGuideDoneActivity, 5 to WaterSettingActivity and 6 to DrinkingRecordActivity. A host of
 * the wrong type fails with ClassCastException when a callback casts it. The reactions log events,
 * write timestamps to AppPreferences, flip flags on the host, change binding view visibility or
 * navigate away.
 */
package app.ui.tasks;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.waterplan.utils.FlutterEncryptConfig;
import app.ads2.NativeAdManager2;
import app.ads4.PrimaryAdUnit;
import app.ads4.SecondaryAdUnit;
import app.ads4.TertiaryAdUnit;
import host.ActivityHost;
import app.binding2.GuideBinding;
import app.binding2.MainBinding;
import app.binding2.RecordBinding;
import app.callback.ActivityCompanion;
import app.guide.ActivityLogger;
import logging.AppLogger;
import app.main.MainActivityCompanion;
import app.record.RecordCompanion;
import app.util.AppUtils;
import app.water.AppPreferences;
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class GuideActivityCallbacks extends app.ads2.AdListener {
    /**
     * Every callback switches on this value and none has a default branch. A mode outside 0 to 6
     * therefore makes every callback do nothing, and a mode missing from one switch makes that
     * callback do nothing.
     */
    public final int mode;
    /**
     * Stored as the interface type and cast to the concrete activity that matches mode inside each
     * branch.
     */
    public final ActivityHost host;

    public GuideActivityCallbacks(ActivityHost activityHost, int i) {
        this.mode = i;
        this.host = activityHost;
    }

    private final void noOp() {}

    /**
     * s runs only for modes 5 and 0, which follow one rule with different preference slots. It
     * compares the current time with a stored timestamp. When fewer than 180000 ms have passed, it
     * also writes the current time into a second slot. The first slot is then overwritten with the
     * current time in every case. Example: stored 1,000,000 and now 1,100,000 gives a difference
     * of 100,000, which is below 180000, so both slots are written. At 1,200,000 the difference is
     * 200,000, so only the first slot is written.
     */
    @Override
    public void s() {
        long now;
        switch (this.mode) {
            case 5:
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                // This reading is used only for the comparison. The later writes call
                // currentTimeMillis again, so a stored value can be slightly later than the one
                // compared.
                long currentTimeMillis = System.currentTimeMillis();
                AppPreferences appPreferences = AppPreferences.instance;
                // Calling a method on the instance throws NullPointerException here if it is null,
                // before any preference is read.
                appPreferences.getClass();
                // A repeat within three minutes of the previous time is stored separately.
                if (currentTimeMillis - ((Number) AppPreferences.lastCheckTime.getValue(appPreferences, AppPreferences.preferenceProperties[48])).longValue() < 180000) {
                    now = System.currentTimeMillis();
                    // Written only inside the three-minute window. It uses slot 49, while the
                    // comparison slot is 48.
                    AppPreferences.nextCheckTime.setValue(appPreferences, AppPreferences.preferenceProperties[49], Long.valueOf(now));
                }
                now = System.currentTimeMillis();
                // Runs whether or not the window matched, so the next call measures from this call
                // rather than from the first one.
                AppPreferences.lastCheckTime.setValue(appPreferences, AppPreferences.preferenceProperties[48], Long.valueOf(now));
                break;
            case 0:
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                long currentTimeMillis2 = System.currentTimeMillis();
                AppPreferences appPreferences2 = AppPreferences.instance;
                appPreferences2.getClass();
                // Mode 0 applies the same three-minute rule to slots 50 and 51 instead of 48 and
                // 49.
                if (currentTimeMillis2 - ((Number) AppPreferences.expiryTime.getValue(appPreferences2, AppPreferences.preferenceProperties[50])).longValue() < 180000) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    AppPreferences.lastRefreshTime.setValue(appPreferences2, AppPreferences.preferenceProperties[51], Long.valueOf(currentTimeMillis3));
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                AppPreferences.expiryTime.setValue(appPreferences2, AppPreferences.preferenceProperties[50], Long.valueOf(currentTimeMillis4));
                break;
        }
    }

    /**
     * t only acts for mode 4, where it sends the done screen back through navigateBack. Mode 1 is
     * listed but does nothing.
     */
    @Override
    public void t() {
        switch (this.mode) {
            case 1:
                break;
            case 4:
                ActivityCompanion companion = NewUserGuideDoneActivity.companion;
                ((NewUserGuideDoneActivity) this.host).navigateBack();
                break;
        }
    }

    /**
     * u marks a show event. Modes 0 and 5 log a first-time event only while adShown is still
     * false, set the flag, then log a second event on every call. Mode 2 queues a MainActivityTask
     * on the ad container. Mode 4 logs one event whose arguments depend on
     * LaunchState.firstLaunch.
     */
    @Override
    public void u() {
        switch (this.mode) {
            case 0: {
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                FullNotificationActivity fullNotificationActivity = (FullNotificationActivity) this.host;
                // Because the flag is set right after this check, the first-time event is logged
                // at most once per activity instance.
                if (!fullNotificationActivity.adShown) {
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                fullNotificationActivity.adShown = true;
                String event = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
            case 2: {
                MainActivityCompanion mainCompanion = MainActivity.companion;
                MainActivity mainActivity = (MainActivity) this.host;
                MainBinding mainBinding = mainActivity.getBinding();
                MainActivityTask task = new MainActivityTask(mainActivity, 0);
                // post queues the task on the view's message queue instead of running it during
                // this callback.
                mainBinding.adContainer.post(task);
                break;
            }
            case 4: {
                String first;
                String second;
                // firstLaunch selects which pair of arguments is passed to decodeString to form
                // the event name. The same pattern repeats in v, w and y.
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String event = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
            case 5: {
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                WaterSettingActivity waterSettingActivity = (WaterSettingActivity) this.host;
                if (!waterSettingActivity.adShown) {
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                waterSettingActivity.adShown = true;
                String event = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
        }
    }

    /**
     * v receives a message string that is appended to the log line. Modes 0 and 5 log an event
     * only while adPending is true and then clear it. Mode 3 hides the loading view, and mode 4
     * logs the launch-dependent event.
     */
    @Override
    public void v(String str) {
        switch (this.mode) {
            case 0: {
                AppLogger.instance.log(AppUtils.decodeString("", "") + str);
                FullNotificationActivity fullNotificationActivity = (FullNotificationActivity) this.host;
                if (fullNotificationActivity.adPending) {
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                // Cleared even when it was already false, so after v the host never reports a
                // pending state.
                fullNotificationActivity.adPending = false;
                break;
            }
            case 5: {
                AppLogger.instance.log(AppUtils.decodeString("", "") + str);
                WaterSettingActivity waterSettingActivity = (WaterSettingActivity) this.host;
                if (waterSettingActivity.adPending) {
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                waterSettingActivity.adPending = false;
                break;
            }
            case 3: {
                ActivityLogger activityLogger = NewUserGuideActivity.logger;
                GuideBinding binding = ((NewUserGuideActivity) this.host).getBinding();
                AppUtils.decodeString("", "");
                // 4 is View.INVISIBLE, which hides the loading view but keeps its layout space.
                binding.loadingView.setVisibility(4);
                break;
            }
            case 4: {
                String first;
                String second;
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String event = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
        }
    }

    /**
     * w receives a Context. Mode 0 clears adPending and logs a one-time event through adLoaded.
     * Modes 2 and 6 show an ad into their screen's container only when the context is non-null.
     * Mode 5 logs and clears only when adPending was true. Mode 3 reveals the ad layout, loads
     * into adFrame and removes the loading view. Mode 4 logs the launch-dependent event.
     */
    @Override
    public void w(Context context) {
        switch (this.mode) {
            case 0: {
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                FullNotificationActivity fullNotificationActivity = (FullNotificationActivity) this.host;
                if (fullNotificationActivity.adPending) {
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                fullNotificationActivity.adPending = false;
                // adLoaded is never reset here, so this event is logged at most once per host
                // instance.
                if (!fullNotificationActivity.adLoaded) {
                    fullNotificationActivity.adLoaded = true;
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                break;
            }
            case 2:
                // A null context skips showing entirely. Modes 2 and 6 use different ad unit
                // singletons and different bindings.
                if (context != null) {
                    NativeAdManager2 tertiaryManager = TertiaryAdUnit.instance;
                    MainActivityCompanion mainCompanion = MainActivity.companion;
                    MainBinding mainBinding = ((MainActivity) this.host).getBinding();
                    AppUtils.decodeString("", "");
                    tertiaryManager.showAd(context, mainBinding.adContainer);
                }
                break;
            case 5: {
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                WaterSettingActivity waterSettingActivity = (WaterSettingActivity) this.host;
                if (waterSettingActivity.adPending) {
                    waterSettingActivity.adPending = false;
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                break;
            }
            case 6:
                if (context != null) {
                    NativeAdManager2 primaryManager = PrimaryAdUnit.instance;
                    RecordCompanion recordCompanion = DrinkingRecordActivity.companion;
                    RecordBinding recordBinding = ((DrinkingRecordActivity) this.host).getBinding();
                    AppUtils.decodeString("", "");
                    primaryManager.showAd(context, recordBinding.adContainer);
                }
                break;
            case 3: {
                ActivityLogger activityLogger = NewUserGuideActivity.logger;
                NewUserGuideActivity newUserGuideActivity = (NewUserGuideActivity) this.host;
                GuideBinding binding = newUserGuideActivity.getBinding();
                AppUtils.decodeString("", "");
                // 0 is View.VISIBLE. The layout is shown before the load call so the frame is on
                // screen while it fills.
                binding.adLayout.setVisibility(0);
                NativeAdManager2 secondaryManager = SecondaryAdUnit.instance;
                GuideBinding binding2 = newUserGuideActivity.getBinding();
                AppUtils.decodeString("", "");
                FrameLayout adFrame = binding2.adFrame;
                secondaryManager.getClass();
                // The layout resource passed to loadAd is one of two IDs, selected by
                // FlutterEncryptConfig.INSTANCE.isAdjustAd().
                secondaryManager.loadAd(newUserGuideActivity, adFrame, FlutterEncryptConfig.INSTANCE.isAdjustAd() ? 2131558464 : 2131558466);
                GuideBinding binding3 = newUserGuideActivity.getBinding();
                AppUtils.decodeString("", "");
                // 8 is View.GONE. Unlike the INVISIBLE used in v, it also releases the loading
                // view's layout space.
                binding3.loadingView.setVisibility(8);
                break;
            }
            case 4: {
                String first;
                String second;
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String event = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
        }
    }

    /**
     * x takes a flag. In mode 1, true only sets shouldFinish for the activity to act on later,
     * while false finishes it at once. In mode 4, true logs an error and false navigates back.
     */
    @Override
    public void x(boolean z) {
        switch (this.mode) {
            case 1:
                InsightDetailActivity insightDetailActivity = (InsightDetailActivity) this.host;
                if (z) {
                    insightDetailActivity.shouldFinish = true;
                    break;
                } else {
                    insightDetailActivity.finish();
                    break;
                }
            case 4:
                if (z) {
                    AppLogger.instance.logError(AppUtils.decodeString("", ""));
                    break;
                } else {
                    ActivityCompanion companion = NewUserGuideDoneActivity.companion;
                    ((NewUserGuideDoneActivity) this.host).navigateBack();
                    break;
                }
        }
    }

    /**
     * y only logs. Mode 4 uses the launch-dependent event, and modes 5 and 0 each log a message
     * and one event.
     */
    @Override
    public void y(Context context) {
        switch (this.mode) {
            case 4: {
                String first;
                String second;
                if (app.core.LaunchState.firstLaunch) {
                    first = "";
                    second = "";
                } else {
                    first = "";
                    second = "";
                }
                String event = AppUtils.decodeString(first, second);
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
            case 5: {
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                String event = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
            case 0: {
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                String event = AppUtils.decodeString("", "");
                app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                break;
            }
        }
    }
}
