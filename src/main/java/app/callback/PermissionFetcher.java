/*
 * Loads device-specific permission settings into a PermissionManager, then may refresh them from a
 * server. run first restores a Base64-encoded copy saved in preferences and passes it through
 * Decoder.dcs when the manager has a decoder. If nothing is saved, it reads the bundled
 * "permission" asset and takes the JSON entry whose key matches the device manufacturer. After
 * manager.init and onPermissionDataLoaded, and only when overseas is true, it makes at most one
 * check per calendar day unless force is set. The check sends app and device details in a GET
 * request; a body whose parsed status is 200 is saved, stamped with the check time, posted as true
 * to sharedState and used to re-initialise the manager.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.data.PrefsAccess;

import app.model.FullScreenCallback;
import app.data.UserPrefs;

import ltd.lippu.decode.Decoder;

import org.json.JSONObject;

/**
 * Holds the arguments for one load; run does blocking asset, preference and HTTP reads, so running
 * it on the main thread would block that thread.
 */
public final class PermissionFetcher implements Runnable {

    public final PermissionManager manager;
    public final Context context;
    /**
     * Copied into manager.language and sent as the request's tag field.
     */
    public final String tag;
    /**
     * When false, run stops after loading local data and never contacts the server.
     */
    public final boolean overseas;
    /**
     * When true, the once-per-day date check is skipped and the server is always asked.
     */
    public final boolean force;

    public PermissionFetcher(PermissionManager manager, Context context, boolean overseas, boolean force, String tag) {
        this.manager = manager;
        this.context = context;
        this.overseas = overseas;
        this.force = force;
        this.tag = tag;
    }

    @Override
    public void run() {
        Context context = this.context;
        PermissionPrefs prefs = PermissionPrefs.getInstance();
        String savedData = "";
        try {
            // Any failure reading the preference leaves savedData empty, which sends control to
            // the asset branch.
            savedData = prefs.getPreferences(context).getString("sp_permission_data", "");
        } catch (Exception ignore) {
        }
        String cachedData;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught and gives null, so
            // it also falls through to the asset branch.
            cachedData = new String(Base64.decode(savedData, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            cachedData = null;
        }
        if (!TextUtils.isEmpty(cachedData)) {
            // Decoding happens only when the manager has a decoder; if Decoder is not loaded or
            // dcs throws, parseUserPrefs is handed null.
            if (manager.decoder != null) {
                try {
                    if (Decoder.loaded) cachedData = Decoder.dcs(cachedData);
                    else cachedData = null;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    cachedData = null;
                }
            }
            // The cached path never reads the asset, even if parsing gives an empty result.
            manager.init(context, PrefsAccess.parseUserPrefs(context, cachedData));
        } else {
            // No cached data: fall back to the bundled asset, keyed by manufacturer
            String assetData;
            if (manager.decoder != null) {
                // The class lock stops two fetchers running this block at once from creating two
                // PermissionAssets instances.
                synchronized (PermissionAssets.class) {
                    if (PermissionAssets.instance == null) {
                        PermissionAssets.instance = new PermissionAssets();
                    }
                }
                String rawAsset = "";
                try {
                    // If open fails, rawAsset stays empty; an IOException during the read keeps
                    // the bytes read so far, and toString decodes them with the platform charset.
                    InputStream input = context.getResources().getAssets().open("permission");
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    try {
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            output.write(buffer, 0, read);
                        }
                        output.close();
                        input.close();
                    } catch (IOException ignore) {
                    }
                    rawAsset = output.toString();
                } catch (Exception ignore) {
                }
                // Without a decoder, assetData is empty, so the JSONObject constructor throws, the
                // exception is caught, and assetPrefs keeps its defaults.
                if (!TextUtils.isEmpty(rawAsset)) {
                    try {
                        if (Decoder.loaded) assetData = Decoder.dcs(rawAsset);
                        else assetData = null;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        assetData = null;
                    }
                } else {
                    assetData = "";
                }
            } else {
                assetData = "";
            }
            UserPrefs assetPrefs = new UserPrefs();
            try {
                JSONObject object = new JSONObject(assetData);
                Iterator<String> keys = object.keys();
                // Keys are matched case-insensitively and the first match wins; for example, key
                // "Abc" matches manufacturer "ABC" because both lowercase to "abc".
                String manufacturer = PermissionManager.getInstance().resolveManufacturer().toLowerCase();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (TextUtils.equals(key.toLowerCase(), manufacturer)) {
                        PrefsAccess.fillUserPrefs(context, assetPrefs, object.getJSONObject(key));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The manager is initialised even when no key matched, using a default UserPrefs.
            manager.init(context, assetPrefs);
        }
        // Runs once local data is in the manager, before any network request, whichever branch
        // supplied it.
        manager.onPermissionDataLoaded();
        if (!overseas) {
            return;
        }
        long lastCheckTime = manager.getLastCheckTime(context);
        // Days are compared as yyyy-MM-dd strings in the default time zone. A check at 10:00
        // blocks the rest of that day, but one at 23:50 allows another at 00:05.
        String lastDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastCheckTime));
        if (!force) {
            long currentTime = System.currentTimeMillis();
            String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime));
            // Only check once per day unless forced
            if (TextUtils.equals(currentDate, lastDate)) {
                return;
            }
        }

        String appPackage = null;
        PermissionManager instance = manager;
        String language = tag;
        // The language is stored on the manager before the request, so it is kept even if the
        // request fails.
        instance.language = language;

        // TextUtils.isEmpty(null) is true, so this always takes the else branch and uses the
        // context's package name.
        if (!TextUtils.isEmpty((CharSequence) null)) appPackage = null;
        else appPackage = context.getPackageName();
        String homePackage = null;
        FullScreenCallback userPermissions = new FullScreenCallback();
        userPermissions.appPackage = appPackage;
        userPermissions.tag = language;

        PermissionManager.getInstance();
        try {
            // The intent resolves the default home activity; the package "android" means the
            // system chooser (no default launcher), so homePackage stays null; a null resolveInfo
            // throws and is caught.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            ResolveInfo resolveInfo = context.getApplicationContext().getPackageManager().
                    resolveActivity(intent, 0);
            if (resolveInfo.activityInfo != null && !resolveInfo.activityInfo.packageName.equals("android"))
                homePackage = resolveInfo.activityInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        userPermissions.homePackage = homePackage;

        PermissionManager.getInstance();
        String locale = "en";
        try {
            Locale locale1;
            try {
                // getLocales exists only from API 24; on older devices the NoSuchMethodError is
                // caught as a Throwable and English is used.
                locale1 = Resources.getSystem().getConfiguration().getLocales().get(0);
            } catch (Throwable e) {
                e.printStackTrace();
                locale1 = Locale.ENGLISH;
            }
            StringBuilder localeString = new StringBuilder(locale1.getLanguage());
            // Only these four languages carry the country code; for example, zh-TW gives "zh_TW",
            // while fr-FR gives "fr".
            if (TextUtils.equals("zh", locale1.getLanguage()) || TextUtils.equals("pt", locale1.getLanguage()) || TextUtils.equals("in", locale1.getLanguage()) || TextUtils.equals("bn", locale1.getLanguage())) {
                localeString.append("_").append(locale1.getCountry());
            }
            locale = localeString.toString();
        } catch (Exception ignore) {
        }
        userPermissions.locale = locale;
        userPermissions.sdkVersion = Build.VERSION.SDK_INT + "";
        userPermissions.manufacturer = PermissionManager.getInstance().resolveManufacturer();

        String device = Build.DEVICE;
        userPermissions.device = TextUtils.isEmpty(device) ? "" : device.toLowerCase(Locale.ENGLISH);

        StringBuilder appVersion = new StringBuilder();
        int versionCode = 0;
        try {
            // A lookup failure leaves versionCode at 0, so appVersion becomes "0".
            versionCode = context.getPackageManager().getPackageInfo(appPackage, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        appVersion.append(versionCode);
        userPermissions.appVersion = appVersion.toString();

        String url;
        // As with appPackage, this condition is always false, so the fixed base URL is always
        // used.
        if (!TextUtils.isEmpty((CharSequence) null)) url = null;
        else url = "https://config.example";

        // Fetch fresh permission data from the server
        String data;
        // data stays empty for a non-200 HTTP response or any failure, and then nothing is saved
        // or posted.
        if (context != null) {
            data = "";
            if (!TextUtils.isEmpty(url)) {
                HttpURLConnection connection = null;
                InputStreamReader reader = null;
                try {
                    // The request path is the string form of the FullScreenCallback; connect and
                    // read each time out after 10 seconds.
                    connection = (HttpURLConnection) new URL(url + "/" + userPermissions).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (connection.getResponseCode() == 200) {
                        // InputStreamReader uses the platform default charset to decode the
                        // response body.
                        reader = new InputStreamReader(connection.getInputStream());
                        char[] chars = new char[2048];
                        StringBuffer response = new StringBuffer();
                        int read;
                        while ((read = reader.read(chars)) != -1) {
                            response.append(chars, 0, read);
                        }
                        data = response.toString();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            data = null;
        }

        if (!TextUtils.isEmpty(data)) {
            String permissionData = data;
            // The stored copy below is the raw server body, not this decoded text, so the cached
            // path at the top decodes it again on the next run.
            if (manager.decoder != null) {
                try {
                    if (Decoder.loaded) permissionData = Decoder.dcs(permissionData);
                    else permissionData = null;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    permissionData = null;
                }
            }
            UserPrefs userPrefs = PrefsAccess.parseUserPrefs(context, permissionData);

            int statusCode = userPrefs.statusCode;
            MutableLiveData<Boolean> sharedState = PermissionManager.sharedState;
            {
                // This is the status parsed from the body, not the HTTP code. On any other value,
                // false is posted and the old cache and check time stay, so the next non-forced
                // run retries the same day.
                if (statusCode == 200) {
                    String encryptedData = data;
                    try {
                        // Base64 encoding mirrors the decode at the start of run, so the saved
                        // string can be read back there.
                        encryptedData = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    PermissionPrefs instance1 = PermissionPrefs.getInstance();
                    try {
                        SharedPreferences.Editor editor = instance1.getPreferences(context).edit();
                        // commit writes synchronously, which blocks only this background thread.
                        editor.putString("sp_permission_data", encryptedData != null ? encryptedData : "");
                        editor.commit();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long time = System.currentTimeMillis();
                    // The check time is updated in memory and in preferences only after a
                    // successful fetch.
                    manager.lastCheckTime = time;
                    PermissionPrefs instance2 = PermissionPrefs.getInstance();
                    try {
                        SharedPreferences.Editor editor = instance2.getPreferences(context).edit();
                        editor.putLong("last_check_time", time);
                        editor.commit();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // postValue is used because this runs off the main thread; observers receive
                    // the value on the main thread.
                    sharedState.postValue(true);

                    // The manager is re-initialised with the fresh data only after the cache and
                    // the check time are saved.
                    manager.init(context, userPrefs);
                } else {
                    sharedState.postValue(false);
                }
            }
        }
    }
}
