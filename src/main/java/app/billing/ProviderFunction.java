/*
 * Packs many no-argument providers into one Function0 type; the index fixed at construction picks
 * which branch invoke runs. Some branches return data: cup or water-record lists from
 * repositories, a ReminderStoreHolder after ReminderStore is initialized, fragment lists for the
 * guide and history screens, a main-thread Handler, or a random int from a fixed range. The other
 * branches only act (open an image picker, log an event, mark SessionFlags stale and ask
 * ForegroundNotificationService to refresh) and then return Unit. Every branch that reads
 * AppContextHolder.appContext needs that context to be set before invoke is called.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import app.callback.ActivityCompanion;
import kotlin.collections.CollectionsKt;
import app.companion.ScreenCompanion;
import app.delegate.DelegateFactory;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.guide.ActivityLogger;
import logging.AppLogger;
import androidx.activity.result.ActivityResultLauncher;
import app.core.FeedbackPickers;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;
import app.reminder.HistoryDayFragment;
import app.reminder.GoalPickerFragment;
import app.reminder.GuideFragment;
import app.reminder.GuideOptionsFragment;
import androidx.fragment.app.Fragment;
import app.reminder.HistoryPagerFragment;
import app.reminder.HistoryWeekFragment;
import app.reminder.MonthStatsFragment;
import app.reminder.NewUserGuideFragment;
import app.reminder.PickerFragment;
import app.reminder.ReminderTimeFragment;
import app.reminder.UserGuideFragment;
import app.reminder.UserGuideFragment2;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.GuideWakeUpFragment;
import app.reminder.WeightFragment;
import app.screen.ScreenHolder;
import app.nav.IntentLauncher;
import app.util.AppUtils;
import com.android.waterplan.data.ReminderStore;
import app.water.ReminderStoreHolder;
import app.water.SessionFlags;

import com.android.waterplan.reminder.ForegroundNotificationService;

import diskspace.DiskSpaceNotifier;

import java.util.ArrayList;

import language.Languages;

import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment;

/**
 * Instances hold no state besides index, so every call with the same index runs the same branch
 * again, and nothing is cached between calls.
 */
public final class ProviderFunction implements Function0 {
    /**
     * Values 0 to 28 select a specific case; any other value, negatives included, falls through to
     * the default branch.
     */
    public final int index;

    public ProviderFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the branches whose only job is a side effect.
        Unit unit = Unit.INSTANCE;
        // The otherwise unused static reads below make sure the owning class is initialized.
        switch (this.index) {
            case 0:
                {
                    PurchaseManager purchaseManager = PurchaseManager.instance;
                    return unit;
                }
            case 1:
                {
                    KProperty[] properties = EditCupActivity.delegatedProperties;
                    // Returns whatever CupsRepository.getAll gives for the app context; cases 4
                    // and 18 make the same call, so a change to how cups are loaded should be kept
                    // consistent across all three.
                    return CupsRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).getAll();
                }
            case 2:
                {
                    ActivityLogger companion = FeedbackActivity.Companion;
                    // A new array is built on each call, so a caller can modify it without
                    // affecting later calls; the six values keep the order shown.
                    return new Integer[]{2131886589, 2131886867, 2131886684, 2131886259, 2131886682, 2131886615};
                }
            case 3:
                {
                    ActivityLogger companion = FeedbackActivity.Companion;
                    ActivityResultLauncher<String> launcher = FeedbackPickers.imagePicker;
                    // The launcher may not be registered yet; in that case nothing is launched and
                    // Unit is still returned, so the caller cannot tell whether the picker opened.
                    if (launcher != null) {
                        launcher.launch("image/*");
                    }
                    return unit;
                }
            case 4:
                {
                    ScreenCompanion companion = FullNotificationActivity.Companion;
                    return CupsRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).getAll();
                }
            case 5:
                {
                    ScreenCompanion companion = FullNotificationActivity.Companion;
                    // init is called with the app context before the holder is created; cases 19,
                    // 20 and 28 repeat the same two steps.
                    ReminderStore.INSTANCE.init(app.prefs.AppContextHolder.appContext);
                    return new ReminderStoreHolder();
                }
            case 6:
                {
                    KProperty[] properties = LanguageSetActivity.propertyRefs;
                    // Returns the shared Languages.pendingLanguages reference itself, so any
                    // change the caller makes through it is seen by every other reader of that
                    // field.
                    return Languages.pendingLanguages;
                }
            case 7:
                {
                    IntentLauncher companion = MainActivity.Companion;
                    // A new Handler on the main Looper is created per call, so anything posted
                    // through it runs on the UI thread whichever thread invoked this.
                    return new Handler(Looper.getMainLooper());
                }
            case 8:
                {
                    IntentLauncher companion = MainActivity.Companion;
                    // A fresh notifier per call; nothing here reuses an earlier instance.
                    return new DiskSpaceNotifier();
                }
            case 9:
                {
                    ActivityCompanion companion = ManageAccountActivity.Companion;
                    return unit;
                }
            case 10:
                {
                    ActivityLogger helper = NewUserGuideActivity.helper;
                    // Ten new fragment instances on every call, listed in this fixed order;
                    // reordering the array changes the order in the returned list.
                    return CollectionsKt.listOf(new Fragment[]{new NewUserGuideFragment(), new UserGuideFragment(),
                            new GoalPickerFragment(), new WeightFragment(), new UserGuideFragment2(),
                            new GuideOptionsFragment(), new GuideWakeUpFragment(), new GuideFragment(),
                            new ReminderTimeFragment(), new Guide5Fragment()});
                }
            case 11:
                {
                    DelegateFactory delegateFactory = ReminderActivity2.delegateFactory;
                    return unit;
                }
            case 12:
                {
                    IntentLauncher launchHelper = SplashActivity.launchHelper;
                    return unit;
                }
            case 13:
                {
                    IntentLauncher launchHelper = SplashActivity.launchHelper;
                    // Logs one event through AppLogger, then returns Unit.
                    AppLogger.INSTANCE.logEvent(AppUtils.decodeString("", ""));
                    return unit;
                }
            case 14:
                {
                    ActivityCompanion companion = WaterSettingActivity.Companion;
                    AppLogger.INSTANCE.trackEvent(AppUtils.decodeString("", ""));
                    // Cases 14 to 17 share this step: clear SessionFlags.upToDate, then call
                    // requestUpdate. Cases 14 and 17 also track an event first. Because the flag
                    // is cleared before the request is made, the state is already marked stale
                    // when the update is requested.
                    SessionFlags.upToDate = false;
                    ForegroundNotificationService.Companion.requestUpdate(app.prefs.AppContextHolder.appContext);
                    return unit;
                }
            case 15:
                {
                    ActivityCompanion companion = WaterSettingActivity.Companion;
                    SessionFlags.upToDate = false;
                    ForegroundNotificationService.Companion.requestUpdate(app.prefs.AppContextHolder.appContext);
                    return unit;
                }
            case 16:
                {
                    ActivityCompanion companion = WaterSettingActivity.Companion;
                    SessionFlags.upToDate = false;
                    ForegroundNotificationService.Companion.requestUpdate(app.prefs.AppContextHolder.appContext);
                    return unit;
                }
            case 17:
                {
                    ActivityCompanion companion = WaterSettingActivity.Companion;
                    AppLogger.INSTANCE.trackEvent(AppUtils.decodeString("", ""));
                    SessionFlags.upToDate = false;
                    ForegroundNotificationService.Companion.requestUpdate(app.prefs.AppContextHolder.appContext);
                    return unit;
                }
            case 18:
                {
                    ActivityCompanion companion = WaterSettingActivity.Companion;
                    return CupsRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).getAll();
                }
            case 19:
                {
                    ActivityCompanion companion = WaterSettingActivity.Companion;
                    ReminderStore.INSTANCE.init(app.prefs.AppContextHolder.appContext);
                    return new ReminderStoreHolder();
                }
            case 20:
                // Same init-then-wrap pair as cases 5, 19 and 28, but without reading any screen
                // class first.
                ReminderStore.INSTANCE.init(app.prefs.AppContextHolder.appContext);
                return new ReminderStoreHolder();
            case 21:
                {
                    int value = ScreenHolder.defaultValue;
                    return unit;
                }
            case 22:
                {
                    KProperty[] properties = Guide5Fragment.delegatedProperties;
                    // IntRange bounds are both inclusive, so 25..30 covers six values;
                    // AppUtils.randomInt draws from Random.Default over that range, and the int is
                    // boxed to Integer when it is returned.
                    IntRange range = new IntRange(25, 30);
                    return AppUtils.randomInt(Random.Default, range);
                }
            case 23:
                {
                    KProperty[] properties = Guide5Fragment.delegatedProperties;
                    // Another six-value range, 55..60; cases 22 to 25 differ only in their bounds.
                    IntRange range = new IntRange(55, 60);
                    return AppUtils.randomInt(Random.Default, range);
                }
            case 24:
                {
                    KProperty[] properties = Guide5Fragment.delegatedProperties;
                    IntRange range = new IntRange(70, 75);
                    return AppUtils.randomInt(Random.Default, range);
                }
            case 25:
                {
                    KProperty[] properties = Guide5Fragment.delegatedProperties;
                    // The widest of the four ranges: 60..80 covers 21 values, against 6 in each of
                    // cases 22 to 24.
                    IntRange range = new IntRange(60, 80);
                    return AppUtils.randomInt(Random.Default, range);
                }
            case 26:
                {
                    KProperty[] properties = GuideFragment.delegatedProperties;
                    // getClass here throws NullPointerException if sharedCache is null, so the
                    // pickers are only built once that static has been set.
                    PickerFragment.sharedCache.getClass();
                    // Three pickers, created with arguments 0, 1 and 2 and listed in that order.
                    return CollectionsKt.listOf(new PickerFragment[]{IntentLauncher.createPicker(0),
                            IntentLauncher.createPicker(1), IntentLauncher.createPicker(2)});
                }
            case 27:
                {
                    ScreenCompanion companion = HistoryDayFragment.Companion;
                    // Unlike the cup cases, this branch reads every record from
                    // WaterRecordRepository.
                    return WaterRecordRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).getAll();
                }
            case 28:
                {
                    ScreenCompanion companion = HistoryDayFragment.Companion;
                    ReminderStore.INSTANCE.init(app.prefs.AppContextHolder.appContext);
                    return new ReminderStoreHolder();
                }
            default:
                {
                    int value = HistoryPagerFragment.defaultValue;
                    // Runs for any index outside 0 to 28. It returns a mutable ArrayList holding
                    // day, week and month fragments in that order, and each getClass call below
                    // throws NullPointerException if its static is null.
                    ArrayList list = new ArrayList<>();
                    HistoryDayFragment.Companion.getClass();
                    list.add(new HistoryDayFragment());
                    HistoryWeekFragment.cache.getClass();
                    list.add(new HistoryWeekFragment());
                    MonthStatsFragment.logger.getClass();
                    list.add(new MonthStatsFragment());
                    return list;
                }
        }
    }
}
