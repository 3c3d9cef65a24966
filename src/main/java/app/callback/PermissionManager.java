/*
 * Finds and opens the device settings pages that let the app keep running: usage access, battery
 * optimisation, protected apps and auto-start. The constructor resolves a lower-case brand key,
 * and init uses it to pick a vendor callback that fills the four PermissionInfo fields before
 * posting readyState true. requestPermission either starts the in-app guide activity or fires the
 * entry's stored intent, falling back to openSettingsPage, and posts to guideState whether the
 * guide was used. refreshPermissionInfo needs decoder set first; it starts a PermissionFetcher
 * thread unless the data is loaded, the build is not overseas and a check already happened today
 * or there is no network.
 */
package app.callback;

import callbacks.ListenerCallback;

import android.helper.guide.ui.AppGuideActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.lifecycle.MutableLiveData;


import permission.PermissionInfo;

import app.util2.AppUtils;

import vendor.HuaweiCallback;
import vendor.OppoCallback;
import vendor.VendorCallback;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PermissionManager {

    public static PermissionManager instance;

    public static final MutableLiveData<Boolean> sharedState = new MutableLiveData<>();

    public static final List<String> optionLabels = Arrays.asList("全部下载", "只有自启", "只有电池优化", "电池优化+下载自启", "电池优化+直跳自启", "关闭");

    /**
    * {@link PermissionInfo} of 'native restricted permission'.
    */
    public PermissionInfo usageAccessPermission;

    /**
    * {@link PermissionInfo} of 'power consumption optimization management'.
    */
    public PermissionInfo batteryPermission;

    /**
    * {@link PermissionInfo} of 'protect management'.
    */
    public PermissionInfo protectPermission;

    /**
    * {@link PermissionInfo} of 'auto start management'.
    */
    public PermissionInfo autoStartPermission;

    /**
     * Receives true when requestPermission opened the guide activity and false when it went
     * straight to the settings intent.
     */
    public final MutableLiveData<Boolean> guideState = new MutableLiveData<>();

    /**
     * Set to true by onPermissionDataLoaded.
     */
    public final MutableLiveData<Boolean> resultState = new MutableLiveData<>();

    /**
     * False from construction until init has assigned the permission fields.
     */
    public final MutableLiveData<Boolean> readyState = new MutableLiveData<>();

    /**
     * Last check time in epoch milliseconds; null until getLastCheckTime first reads it from
     * preferences.
     */
    public Long lastCheckTime;

    /**
     * Must be non-null before refreshPermissionInfo is called, which throws otherwise.
     */
    public NativeStringDecoder decoder;

    /**
     * Read only by isEnglishLocale; the overseas argument of refreshPermissionInfo does not assign
     * it.
     */
    public boolean overseas;

    /**
     * Assigned by refreshPermissionInfo and copied onto an entry before the guide activity starts.
     */
    public String language;

    /**
     * Lower-case brand key fixed at construction; openSettingsPage and init switch on it.
     */
    public final String manufacturer;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Fallback page chooser by permissionType; active is the request code, with -1 meaning a plain
     * startActivity. Type 2 targets a vendor app-details page for two brand keys and returns true
     * even when that intent cannot be resolved and nothing starts. Type 3 opens usage-access
     * settings yet still returns false, as do other types, other brands and any exception.
     */
    public static boolean openSettingsPage(final Activity activity, final PermissionInfo permissionIntent, int active) {
        try {
            Intent intent;
            switch (permissionIntent.permissionType) {
                case 2:
                    if (TextUtils.equals("huawei", getInstance().manufacturer)) {
                        intent = new Intent();
                        intent.setClassName("com.android.settings", "com.android.settings.Settings$AppAndNotificationDashboardActivity");
                        if (AppUtils.canResolveIntent(activity, intent)) {
                            if (active != -1) {
                                activity.startActivityForResult(intent, active);
                            } else {
                                activity.startActivity(intent);
                            }
                        }
                        return true;
                    } else if (TextUtils.equals("vivo", getInstance().manufacturer)) {
                        intent = new Intent();
                        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                        intent.putExtra("packagename", activity.getApplication().getPackageName());
                        if (AppUtils.canResolveIntent(activity, intent)) {
                            if (active != -1) {
                                activity.startActivityForResult(intent, active);
                            } else {
                                activity.startActivity(intent);
                            }
                        }
                        return true;
                    }
                    break;

                case 3:
                    intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    if (!AppUtils.canResolveIntent(activity, intent)) {
                        intent = null;
                    }
                    if (AppUtils.canResolveIntent(activity, intent)) {
                        if (active != -1) {
                            activity.startActivityForResult(intent, active);
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the stored time once and caches it in lastCheckTime. A missing key or a preferences
     * failure yields 0, the epoch, so the same-day test in refreshPermissionInfo fails and a fetch
     * follows.
     */
    public final long getLastCheckTime(Context context) {
        if (lastCheckTime == null) {
            long checkTime = 0L;
            try {
                checkTime = PermissionPrefs.getInstance().getPreferences(context).getLong("last_check_time", 0L);
            } catch (Exception e) {
                // fall back to 0
            }
            lastCheckTime = Long.valueOf(checkTime);
        }
        return lastCheckTime.longValue();
    }

    /**
     * Falls back to the brand when the manufacturer reads "unknown", lower-cases the name and
     * folds sub-brands onto the parent key that init switches on. Some names are matched exactly
     * and others by substring, so any value containing one of those fragments is folded too. A
     * null or empty name yields the empty string, which init sends to its default branch.
     */
    public final String resolveManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if ("unknown".equals(manufacturer)) {
            manufacturer = Build.BRAND;
        }
        String lowerCase = TextUtils.isEmpty(manufacturer) ? "" : manufacturer.toLowerCase(Locale.ENGLISH);
        if (TextUtils.equals("realme", lowerCase) || TextUtils.equals("oneplus", lowerCase)) {
            lowerCase = "oppo";
        } else if (TextUtils.equals("blackshark", lowerCase) || TextUtils.equals("poco", lowerCase) || TextUtils.equals("redmi", lowerCase)) {
            lowerCase = "xiaomi";
        } else if (lowerCase.contains("hmd")) {
            lowerCase = "nokia";
        } else if (lowerCase.contains("infinix")
                || lowerCase.contains("tecno")
                || lowerCase.contains("itel")
                ) {
            lowerCase = "infinix";
        } else if (TextUtils.equals("honor", lowerCase)) {
            lowerCase = "huawei";
        }

        "master_manufacture:".concat(lowerCase);
        return lowerCase;
    }

    /**
     * Shows either the in-app guide or the entry's own settings page; a null entry does nothing.
     * The guide path honours -1 as a plain startActivity, while the direct path always uses
     * startActivityForResult, where a negative code returns no result.
     */
    public final void requestPermission(final Activity activity, PermissionInfo permissionIntent, int active) {
        if (permissionIntent == null) {
            return;
        }
        String.format("permissionType:%s, intentType:%d", permissionIntent.permissionType, permissionIntent.intentType);
        TextUtils.isEmpty(permissionIntent.guideUrl);

        boolean needOpenGuide = false;
        // Intent type -2 marks a guide-only entry: the guide is chosen whenever a guide URL
        // exists.
        if (permissionIntent.intentType == -2) {
            needOpenGuide = !TextUtils.isEmpty(permissionIntent.guideUrl);
        } else if ((permissionIntent.permissionType == 1
                || permissionIntent.permissionType == 2)
                && !TextUtils.isEmpty(permissionIntent.tag)) {
            // For protect (1) or auto-start (2) entries with a tag: without a URL the guide opens
            // only for English overseas users; with a URL it also opens whenever the network is
            // up.
            needOpenGuide =
                    TextUtils.isEmpty(permissionIntent.guideUrl) ?
                            isEnglishLocale() :
                            AppUtils.isNetworkConnected(activity) || isEnglishLocale();
        }

        if (needOpenGuide) {
            // The guide page needs a working WebView.
            try {
                CookieManager.getInstance();
            } catch (Exception e) {
                // A guide-only entry has no settings page to fall back to, so the request is
                // dropped; other entries fall through to their intent.
                if (permissionIntent.intentType == -2) {
                    return;
                }
                needOpenGuide = false;
            }
        }

        if (needOpenGuide) {
            // Copies the current language onto the entry before it is attached to the intent the
            // guide activity reads.
            permissionIntent.language = language;
            Intent intent = new Intent(activity, AppGuideActivity.class);
            intent.putExtra("permissionIntent", permissionIntent);
            if (active == -1) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, active);
            }
            guideState.postValue(true);
        } else {
            // Records in preferences that the protect or auto-start page was requested; other
            // types record nothing. commit writes synchronously on the calling thread.
            switch (permissionIntent.permissionType) {
                case 1:
                    try {
                        SharedPreferences.Editor editor = PermissionPrefs.getInstance().getPreferences(activity).edit();
                        editor.putBoolean("has_apply_protect_permission", true);
                        editor.commit();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        SharedPreferences.Editor editor = PermissionPrefs.getInstance().getPreferences(activity).edit();
                        editor.putBoolean("has_apply_auto_permission", true);
                        editor.commit();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
            }
            guideState.postValue(false);
            try {
                if (permissionIntent.intent != null) {
                    TextUtils.equals("android.settings.SETTINGS", permissionIntent.intent.getAction());
                }
                // If starting the intent throws, for example when no activity handles it,
                // openSettingsPage retries with the same request code.
                activity.startActivityForResult(permissionIntent.intent, active);
            } catch (Exception e) {
                e.printStackTrace();
                openSettingsPage(activity, permissionIntent, active);
            }
        }
    }

    /**
     * True only for an overseas build whose language is exactly "en"; a region-tagged value such
     * as "en-US" does not match.
     */
    public final boolean isEnglishLocale() {
        return overseas && TextUtils.equals("en", language);
    }

    /**
     * Stores the language and decides whether to fetch fresh permission data on a background
     * thread.
     */
    public final void refreshPermissionInfo(final Context context, final String language,
                                                   final boolean overseas) {
        if (decoder == null) {
            throw new RuntimeException("Please invoke setZoeDecode in advance and config customSecret = \"YOUR_CUSTOM_SECRET\" in DynamicEncryptExt");
        }

        boolean hasNetwork = AppUtils.isNetworkConnected(context);
        this.language = language;

        // Skip the refresh when the permissions are loaded and were already checked today.
        if (!overseas && usageAccessPermission != null && batteryPermission != null) {
            // Without network the loaded data is kept as it is.
            if (!hasNetwork) {
                return;
            }
            long timeMillis = System.currentTimeMillis();
            long checkTime = getLastCheckTime(context);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Compares local calendar-day strings, so any earlier check on the same day, even a
            // minute ago, skips the fetch, while a check at 23:59 the day before does not.
            if (TextUtils.equals(format.format(new Date(timeMillis)), format.format(new Date(checkTime)))) {
                return;
            }
        }
        // Overseas callers and callers without loaded data always reach this point, whatever the
        // network state or last check time.
        new Thread(new PermissionFetcher(this, context, hasNetwork, overseas, language)).start();
    }

    /**
     * Returns true when there is nothing to ask for: no context or no usable protect entry.
     * Otherwise it returns true only if PowerManager reports that the app ignores battery
     * optimizations; a missing service or any exception counts as restricted.
     */
    public final boolean isBatteryUnrestricted(final Context context) {
        boolean isBatteryUnrestricted = true;

        if (context != null && hasProtectPermission()) {
            isBatteryUnrestricted = false;

            try {
                final PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);

                if (powerManager != null && powerManager
                        .isIgnoringBatteryOptimizations(context.getApplicationContext().getPackageName())) {
                    isBatteryUnrestricted = true;
                }
            } catch (Exception e) {
                // treated as restricted
            }
        }

        return isBatteryUnrestricted;
    }

    /**
     * Needs a launchable intent; unlike the protect check, a guide URL alone is not enough.
     */
    public final boolean hasAutoStartPermission() {
        return autoStartPermission != null && autoStartPermission.intent != null;
    }

    /**
     * A protect entry is usable with either a settings intent or a guide URL.
     */
    public final boolean hasProtectPermission() {
        return protectPermission != null && (protectPermission.intent != null || !TextUtils.isEmpty(protectPermission.guideUrl));
    }

    /**
     * Builds the four PermissionInfo entries for this device; a null context does nothing and
     * leaves readyState as it was. The brand key picks a vendor callback with a fixed variant
     * code, and an unknown brand or a callback that reports itself unsupported is replaced by the
     * generic ListenerCallback.
     */
    public final void init(Context context, final Object action) {
        if (context != null) {
            ListenerCallback actionCallback;

            // manufacturer is never null, because resolveManufacturer returns an empty string for
            // a missing name, so this string switch cannot throw on it.
            switch (manufacturer) {

                case "lenovo":
                    actionCallback = new VendorCallback(action, 1);
                    break;

                case "meizu":
                    actionCallback = new VendorCallback(action, 2);
                    break;

                case "motorola":
                    actionCallback = new VendorCallback(action, 3);
                    break;

                case "nokia":
                    actionCallback = new VendorCallback(action, 4);
                    break;

                case "samsung":
                    actionCallback = new VendorCallback(action, 5);
                    break;

                case "sony":
                    actionCallback = new VendorCallback(action, 6);
                    break;

                case "vivo":
                    actionCallback = new VendorCallback(action, 7);
                    break;

                case "xiaomi":
                    actionCallback = new VendorCallback(action, 8);
                    break;

                case "zte":
                    actionCallback = new VendorCallback(action, 9);
                    break;

                case "oppo": {
                    OppoCallback oppoCallback = new OppoCallback(action, 28);
                    actionCallback = oppoCallback;
                    oppoCallback.romVersion = 0;
                    break;
                }

                case "infinix":
                    actionCallback = new VendorCallback(action, 0);
                    break;

                case "huawei": {
                    HuaweiCallback huaweiCallback = new HuaweiCallback(action, 28);
                    // Parse the EMUI major version, e.g. "EmotionUI_10.1" -> 10.
                    String emuiVersion = AppUtils.getSystemProperty("ro.build.version.emui");
                    int majorVersion = 0;
                    int indexOf = emuiVersion.indexOf("EmotionUI_");
                    if (indexOf >= 0) {
                        // 10 is the length of the searched prefix, so start points just past it; a
                        // property ending right after the prefix keeps version 0.
                        int start = indexOf + 10;
                        if (start < emuiVersion.length()) {
                            try {
                                // Only the segment before the first dot is parsed and truncated; a
                                // non-numeric segment throws, is caught and leaves 0.
                                majorVersion = (int) Float.parseFloat(emuiVersion.substring(start).split("\\.")[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    huaweiCallback.romVersion = majorVersion;
                    actionCallback = huaweiCallback;
                    break;
                }

                default:
                    actionCallback = null;
                    break;
            }
            // Ensures the getters below always have a callback, even on brands with no vendor
            // variant.
            if (actionCallback == null || !actionCallback.isSupported(context)) {
                actionCallback = new ListenerCallback(action, 28);
            }

            // Usage access is set up for every brand; its intent stays null when no activity
            // resolves it, and when present it is narrowed to this app through a package URI.
            usageAccessPermission = new PermissionInfo(3);
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            if (AppUtils.canResolveIntent(context, intent)) {
                usageAccessPermission.intent = intent;
            }
            if (usageAccessPermission.intent != null) {
                usageAccessPermission.intent.setData(Uri.parse("package:" + context.getPackageName()));
            }

            // Each getter may return null; hasProtectPermission and hasAutoStartPermission check
            // for that.
            batteryPermission = actionCallback.getBatteryPermission(context);
            protectPermission = actionCallback.getProtectPermission(context);
            autoStartPermission = actionCallback.getAutoStartPermission(context);
            if (protectPermission != null) {
                String.format("Protect, intentType:%d, tag:%s", protectPermission.intentType,
                        protectPermission.tag);
            }
            if (autoStartPermission != null) {
                String.format("AutoStart, intentType:%d, tag:%s", autoStartPermission.intentType,
                        autoStartPermission.tag);
            }

            // Posted last so observers see ready only after all four fields are assigned;
            // postValue delivers later on the main thread.
            readyState.postValue(true);
        }
    }

    /** The permission data were loaded (from the cache or the assets) and the pages are known. */
    public final void onPermissionDataLoaded() {
        resultState.postValue(true);
    }

    public PermissionManager() {
        // setValue may only be called on the main thread, so other threads use postValue; either
        // way readyState starts false before the brand is resolved.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            readyState.setValue(false);
        } else
            readyState.postValue(false);

        manufacturer = resolveManufacturer();
    }

    /** Whether the guide page was shown for the last request; null while a request is pending. */
    public final MutableLiveData<Boolean> protectState = guideState;
    /**
     * protectState and permissionState are the same object as guideState, so a value posted to one
     * is seen through all three.
     */
    public final MutableLiveData<Boolean> permissionState = protectState;
    /** The result a request reported back; null while a request is pending. */
    public final MutableLiveData<Boolean> autoState = new MutableLiveData<>();
    /**
     * Same object as autoState.
     */
    public final MutableLiveData<Boolean> permissionResult = autoState;

    /**
     * Alias of hasProtectPermission.
     */
    public final boolean protectPermission() {
        return hasProtectPermission();
    }

    /**
     * Alias of hasProtectPermission.
     */
    public final boolean isAvailable() {
        return hasProtectPermission();
    }

    /**
     * Alias of hasAutoStartPermission.
     */
    public final boolean autoStartPermission() {
        return hasAutoStartPermission();
    }

    /** The protect permission's settings; its mode is the page's intent type. */
    public final PermissionInfo getSettings() {
        return protectPermission;
    }

    public final void protectPermissionManager(Activity activity) {
        // Request code -1 starts the guide with startActivity; the direct settings path still goes
        // through startActivityForResult, which returns no result for a negative code.
        requestPermission(activity, protectPermission, -1);
    }

    public final void autoStartManager(Activity activity) {
        // Same request path as for the protect entry, applied to the auto-start entry.
        requestPermission(activity, autoStartPermission, -1);
    }
}
