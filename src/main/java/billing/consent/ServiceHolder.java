/*
 * Bundles several unrelated jobs into one holder: an HTTPS GET with query parameters and headers,
 * a JSON device payload posted over HTTPS, styled-attribute lookups, a factory that builds objects
 * from providers, a consent config parser, and callbacks for a billing connection, purchase
 * queries and consent info updates. The int type fixed at construction says how the three untyped
 * slots are read, and each method casts them to the types its job needs, so it only works on a
 * holder built with those types. The billing callbacks share state through the BillingHelper in
 * the third slot. The attribute methods read one TypedArray and must run before recycleAttributes.
 */
package billing.consent;

import app.callbacks.CallbackConfig;
import app.callbacks.CallbackHandler;
import app.callbacks.CallbackHandlerProvider;
import app.callbacks.CallbackInitializer;
import app.callbacks.ServiceRegistry;

import connection.BillingConnection;
import billingclient.BillingStateListener;
import app.controller.ReminderStoreHolder;
import billingclient.TransportContext;

import responses.ConfigValue;


import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.android.gms.internal.firebase_auth_api.zzxy;

import app.util.AppUtils;

import androidx.core.content.ContextCompat;

import app.support2.ConfigKey;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

import app.credentials.provider.CredentialProviderFactory;

import app.listener.DialogContent;

import eventdata.EventFactory;
import events.LogTag;

import instance.InstanceFactory;

import app.util4.AppHelper;

import payloads.AlertPayload;
import payloads.CardPayload;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import listeners.PendingListener;
import app.dialog.ResultCallback;

import logging.Logger2;

import profile.ConsentInfo;
import profile.CoroutineUtils;
import profile.Extra;

import ltd.lippu.common.core.service.DownloadService;

import app.tasks.ListWrapper;
import core.ValueMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.StorageHelper;

import app.consent.ConsentManager;

import purchases.BillingHelper;
import app.billing2.BillingOwnerCallbacks;
import app.billing2.BillingHandler;

import request.RequestHandler;

import settings.LabelValue;
import androidx.work.impl.utils.PreferenceUtils;

import storage.StorageConstants;

import store.ConfigStore;

import androidx.browser.trusted.Token;

import app.core.WaterUtils;

import urls.UrlUtils;

import widgets.FontCallback;
import widgets.ListUtils;

/**
 * Implements several listener and provider interfaces, so one instance can be handed to the
 * billing client, the consent API or a layout caller, each reading the slots its own way.
 */
public final class ServiceHolder
        implements BillingStateListener, ReminderStoreHolder, OnConsentInfoUpdateSuccessListener, InstanceFactory, ui.dialog.LayoutHolder {
    public static ServiceHolder instance;

    // Selects which role this holder plays; the meaning of the three slots depends on it.
    public final int type;
    /**
     * First slot, e.g. the base URL for type 10, the Context for types 3 and 11, and the eleven
     * JSON keys for type 12.
     */
    public Object primary;
    /**
     * Second slot, e.g. the query parameter map for type 10, the TypedArray for type 11, the
     * DownloadService for type 12, the LocationManager for type 3, and the billing client in the
     * billing callbacks.
     */
    public Object secondary;
    /**
     * Third slot, e.g. the header map for type 10, the package name for type 12, a ValueMap for
     * type 3, the cached TypedValue of loadFont, and the BillingHelper, BillingHandler,
     * ConsentManager or Logger in the callbacks.
     */
    public Object tertiary;

    /**
     * Leaves all three slots null; they must be filled, for example through setPrimary, before any
     * method that casts them runs.
     */
    public ServiceHolder(int type) {
        this.type = type;
    }

    public ServiceHolder(Object first, Object second, Object third, int type) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * The boolean only selects this overload and its value is ignored; the arguments rotate, so
     * (a, b, c) stores a in tertiary, b in primary and c in secondary.
     */
    public ServiceHolder(Object first, Object second, Object third, int type, boolean reordered) {
        this.type = type;
        this.tertiary = first;
        this.primary = second;
        this.secondary = third;
    }

    /**
     * Type 0: keeps the source URI in tertiary and StorageConstants.baseUri in primary, and builds
     * in secondary a URI under that base that repeats the source's authority and path.
     */
    public ServiceHolder(Uri uri) {
        this.type = 0;
        this.tertiary = uri;
        Uri base = StorageConstants.baseUri;
        this.primary = base;
        String authority = uri.getAuthority();
        // The authority goes through appendEncodedPath, so escapes it already holds are kept as
        // is, while the path below goes through appendPath and is encoded.
        Uri.Builder builder = base.buildUpon().appendPath("").appendEncodedPath(authority);
        String path = StorageHelper.sanitizePath(uri.getPath());
        // When the sanitized path is empty, no path segments are added and the built URI ends with
        // the authority.
        if (path.length() > 0 && !"".equals(path)) {
            builder = builder.appendPath("").appendPath(path);
        }
        this.secondary = builder.build();
    }

    /**
     * Type 12: primary holds the eleven keys that buildPayload reads by index 0 to 10, secondary
     * the service, and tertiary ends as the service's package name, replacing the value set just
     * before.
     */
    public ServiceHolder(DownloadService service) {
        this.type = 12;
        this.primary = new String[]{
                AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), AppUtils.decodeString("", ""),
                AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), AppUtils.decodeString("", ""),
                AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), AppUtils.decodeString("", ""),
                AppUtils.decodeString("", ""), AppUtils.decodeString("", "")};
        this.tertiary = AppUtils.decodeString("", "");
        this.secondary = service;
        this.tertiary = service.getPackageName();
    }

    /**
     * Type 10 for fetchResponse; the header map in tertiary starts empty and headers must be added
     * to it before the fetch.
     */
    public ServiceHolder(String url, HashMap map) {
        this.type = 10;
        this.primary = url;
        this.secondary = map;
        this.tertiary = new HashMap();
    }

    /**
     * Type 11: pairs a TypedArray with the Context used to resolve its resource references; the
     * array stays valid only until recycleAttributes.
     */
    public ServiceHolder(Context context, TypedArray attrs) {
        this.type = 11;
        this.primary = context;
        this.secondary = attrs;
    }

    /**
     * Type 3: stores the context and location manager, with a fresh ValueMap in tertiary.
     */
    public ServiceHolder(Context context, LocationManager manager) {
        this.type = 3;
        this.tertiary = new ValueMap();
        this.primary = context;
        this.secondary = manager;
    }

    // Appends the URL-encoded parameters to the base URL as a query string.
    public static String buildUrl(String baseUrl, HashMap params) throws UnsupportedEncodingException {
        // The query follows HashMap iteration order, so parameter order is unspecified; the first
        // entry is written without the leading separator and each later one with it. A null value
        // writes the key and delimiter with nothing after them, and a non-String key or value
        // throws ClassCastException.
        StringBuilder query = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry first = (Map.Entry) iterator.next();
            query.append((String) first.getKey());
            query.append("");
            query.append(first.getValue() != null ? URLEncoder.encode((String) first.getValue(), "") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            query.append("");
            query.append((String) entry.getKey());
            query.append("");
            query.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "") : "");
        }

        String encodedQuery = query.toString();
        // An empty map returns baseUrl unchanged.
        if (encodedQuery.isEmpty()) {
            return baseUrl;
        }

        // When the base already holds a query, only a joining separator is prefixed, and not when
        // the base already ends with it, so no separator is doubled; otherwise the query is
        // appended after the query-start separator.
        if (baseUrl.contains("")) {
            if (!baseUrl.endsWith("")) {
                encodedQuery = "".concat(encodedQuery);
            }
            return UrlUtils.appendQuery(baseUrl, encodedQuery);
        }

        return UrlUtils.appendQueryWithSeparator(baseUrl, "", encodedQuery);
    }

    public static ServiceHolder obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        // Passes 0 as the default style resource, so values come only from attrs and the
        // defStyleAttr theme attribute; the caller owns the TypedArray and must call
        // recycleAttributes.
        return new ServiceHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * Collects one message fragment for each missing required slot, the String in primary and the
     * PriorityLevel in tertiary, and throws a single IllegalStateException naming all of them; the
     * byte array in secondary may be null.
     */
    public app.transport.TransportKey buildResult() {
        String error = "";
        if ((String) this.primary == null) {
            error = error + "";
        }
        if ((app.priority.PriorityLevel) this.tertiary == null) {
            error = error + "";
        }
        if (!error.isEmpty()) {
            throw new IllegalStateException("".concat(error));
        }
        return new app.transport.TransportKey(
                (String) this.primary,
                (byte[]) this.secondary,
                (app.priority.PriorityLevel) this.tertiary);
    }

    @Override
    public void onPurchasesResponse(TransportContext result, List list) {
        // A null result counts as a failure with an empty description; a non-zero code is
        // described with its number and describeCode text, logged, passed to the BillingHandler's
        // payload through onQueryFailed, and ends the method.
        if (result == null || result.code != 0) {
            String description = "";
            if (result != null) {
                description = "" + result.code + "" + BillingHelper.describeCode(result.code);
            }
            BillingHandler listener = (BillingHandler) this.tertiary;
            ((BillingHelper) listener.owner).getClass();
            BillingHelper.logMessage(listener.context, description);
            ((app.billingcallback.PurchaseQueryCallback) listener.payload).onQueryFailed(description);
            return;
        }

        ((ArrayList) this.primary).addAll(list);

        // On success the returned purchases are first added to the ArrayList in primary, then a
        // second query for another product type runs on the client in secondary, with a
        // BillingOwnerCallbacks wrapping this holder so it reaches the same list.
        com.android.billingclient.api.QueryPurchasesParams.Builder builder = com.android.billingclient.api.QueryPurchasesParams.newBuilder();
        builder.setProductType("");
        com.android.billingclient.api.QueryPurchasesParams gson = builder.build();

        BillingOwnerCallbacks callback = new BillingOwnerCallbacks(this);
        ((app.billingclient.PlayBillingClient) this.secondary).queryPurchasesAsync(gson, callback);
    }

    /**
     * Builds the URL with buildUrl from primary and secondary, sends a GET with the headers in
     * tertiary, and reads the whole body as text; the finally block closes the stream and
     * disconnects even when a step throws.
     */
    public ConfigValue fetchResponse() throws IOException {
        HttpsURLConnection connection = null;
        InputStream input = null;
        String response = null;

        try {
            String url = buildUrl((String) this.primary, (HashMap) this.secondary);
            // Level 2 is Log.VERBOSE, so the full URL is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("", 2)) {
                Log.v("", "" + url, null);
            }

            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both timeouts are 10000 ms, so a stalled connect or read fails after about ten
            // seconds each.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (java.util.Map.Entry<String, String> header : ((HashMap<String, String>) this.tertiary).entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();

            int statusCode = connection.getResponseCode();
            // HttpURLConnection throws an IOException here for status 400 and above, so such
            // responses propagate to the caller instead of returning a ConfigValue.
            input = connection.getInputStream();

            // With no stream the body stays null and only the status code is returned.
            if (input != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(input, ""));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                int read;

                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }

                response = builder.toString();
            }

            return new ConfigValue(statusCode, response);
        } finally {
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A resource reference is loaded through ContextCompat with the holder's context; an absent
     * attribute, an id of 0 as for an inline color, or a null lookup falls back to the
     * TypedArray's own value.
     */
    public ColorStateList resolveColorStateList(int index) {
        TypedArray attrs = (TypedArray) this.secondary;
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList((Context) this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attrs.getColorStateList(index);
    }

    /**
     * Resource references go through AppCompatResources, which can inflate vector drawables on
     * older platforms; anything else falls back to the TypedArray.
     */
    public Drawable resolveDrawable(int index) {
        TypedArray attrs = (TypedArray) this.secondary;
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable((Context) this.primary, resourceId);
            }
        }
        return attrs.getDrawable(index);
    }

    /**
     * Unlike resolveDrawable there is no fallback: it returns null when the attribute is absent or
     * not a resource reference. The lookup locks the process-wide AppCompatDrawableManager.
     */
    public Drawable resolveCachedDrawable(int index) {
        Drawable drawable = null;
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                androidx.appcompat.widget.AppCompatDrawableManager cache = androidx.appcompat.widget.AppCompatDrawableManager.get();
                Context context = (Context) this.primary;
                synchronized (cache) {
                    drawable = cache.getDrawable(context, resourceId);
                }
            }
        }
        return drawable;
    }

    @Override
    public Object get() {
        ConfigKey configKey;
        // Type 9 builds a LogTag from three providers plus a new ConfigKey(2) and AppHelper(2);
        // every other type builds a ServiceRegistry. Each call resolves the providers again and
        // returns new objects.
        switch (this.type) {
            case 9:
                configKey = new ConfigKey(2);
                AppHelper appHelper = new AppHelper(2);
                RequestHandler requestHandler = (RequestHandler) ((providers.Provider) this.primary).get();
                CallbackHandler handler = (CallbackHandler) ((CallbackHandlerProvider) this.secondary).get();
                CallbackInitializer initializer = (CallbackInitializer) ((inject.InstanceProvider) this.tertiary).get();

                return new LogTag(configKey, appHelper, requestHandler, handler, initializer);
            default:
                Context context = (Context) ((ListWrapper) this.primary).value;
                ConfigStore store = (ConfigStore) ((suppliers.Provider) this.secondary).get();
                CallbackConfig config = (CallbackConfig) ((ListUtils) this.tertiary).get();

                return new ServiceRegistry(context, store, config);
        }
    }

    public Typeface loadFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        // A missing attribute or an id of 0 gives null without touching the context.
        if (resourceId == 0) {
            return null;
        }

        // The TypedValue is made once and kept in tertiary, so later calls reuse it.
        if ((TypedValue) this.tertiary == null) {
            this.tertiary = new TypedValue();
        }

        TypedValue value = (TypedValue) this.tertiary;
        Context context = (Context) this.primary;
        // A restricted context also gives null, so callers must handle a null font.
        if (context.isRestricted()) {
            return null;
        }

        return androidx.core.content.res.ResourcesCompat.getFont(context, resourceId, value, style, callback);
    }

    /**
     * Fills a JSON object under the eleven keys from primary with country, formatted date,
     * language, a constant 0, screen size, version code, SDK level, package name and density, then
     * prefixes it with a decoded marker and the stored order value. For example, with no stored
     * preference the order is 2, the last two keys are skipped, and the text starts with the
     * marker followed by 2.
     */
    public String buildPayload(int versionCode, String screenSize) {
        String[] keys = (String[]) this.primary;
        JSONObject json = new JSONObject();
        DownloadService service = (DownloadService) this.secondary;
        SharedPreferences preferences = app.util2.AppUtils.getPreferences(service);
        int order = preferences.getInt(AppUtils.decodeString("", ""), 2);
        String currentDate;

        try {
            json.put(keys[0], Locale.getDefault().getCountry());
            currentDate = new SimpleDateFormat(AppUtils.decodeString("", ""), Locale.ENGLISH)
                    .format(Long.valueOf(System.currentTimeMillis()));
            // The else makes at most one of the two replacements run, the first matching prefix
            // winning.
            if (currentDate.startsWith(AppUtils.decodeString("", ""))) {
                currentDate = currentDate.replace(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""));
            } else if (currentDate.startsWith(AppUtils.decodeString("", ""))) {
                currentDate = currentDate.replace(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""));
            }

            json.put(keys[1], currentDate);
            json.put(keys[2], Locale.getDefault().getLanguage());
            json.put(keys[3], 0);
            json.put(keys[4], screenSize);
            json.put(keys[5], versionCode);
            json.put(keys[6], Build.VERSION.SDK_INT);
            json.put(keys[7], (String) this.tertiary);
            json.put(keys[8], service.getResources().getDisplayMetrics().density);

            // Only order 3 adds the lowercased manufacturer and a stored string, empty when unset.
            if (order == 3) {
                json.put(keys[9], ("" + Build.MANUFACTURER).toLowerCase());
                json.put(keys[10], app.util2.AppUtils.getPreferences(service).getString(AppUtils.decodeString("", ""), ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = json.toString();
        StringBuffer payload = new StringBuffer(AppUtils.decodeString("", "") + order);
        payload.append(AppUtils.decodeString("", ""));
        payload.append(encoded);
        return payload.toString();
    }

    /**
     * Posts buildPayload's text to the URL stored for the service and returns the body of a 200
     * response; any other status or any thrown failure returns an empty string, so a failure looks
     * the same as an empty body.
     */
    public String postRequest() {
        String responseBody = "";
        DownloadService service = (DownloadService) this.secondary;
        HttpsURLConnection connection = null;
        OutputStream outputStream = null;
        InputStreamReader inputStreamReader = null;

        try {
            connection = (HttpsURLConnection) new URL(app.util2.AppUtils.getStoredString(service)).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(AppUtils.decodeString("", ""));
            connection.setRequestProperty(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""));
            connection.setRequestProperty(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""));

            DisplayMetrics metrics = service.getResources().getDisplayMetrics();
            // The screen size is width, a decoded separator, then height, in pixels.
            String screenSize = "" + metrics.widthPixels + AppUtils.decodeString("", "") + metrics.heightPixels;
            PackageInfo packageInfo = service.getPackageManager().getPackageInfo(service.getPackageName(), 0);
            String payload = buildPayload(packageInfo.versionCode, screenSize);

            if (payload != null) {
                outputStream = connection.getOutputStream();
                outputStream.write(payload.getBytes());

                // Reading the response code completes the request; the body is read only for
                // exactly 200.
                if (200 == connection.getResponseCode()) {
                    inputStreamReader = new InputStreamReader(connection.getInputStream());
                    char[] buffer = new char[8192];
                    StringBuffer builder = new StringBuffer("");
                    int charsRead;

                    while ((charsRead = inputStreamReader.read(buffer)) != -1) {
                        builder.append(buffer, 0, charsRead);
                    }

                    responseBody = builder.toString();
                }
            }
        } catch (Exception e) {
            // A missing package, a bad URL or a network error lands here, is printed, and leaves
            // responseBody empty.
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        } finally {
            try {
                // The output stream is closed first, then the reader, then the connection.
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        return responseBody;
    }

    /**
     * Returns the TypedArray to the framework; afterwards no resolve method or loadFont may run on
     * this holder.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Rejects null before storing, so primary is never set to null through this method.
     */
    public void setPrimary(String primary) {
        if (primary == null) {
            throw new NullPointerException("");
        } else {
            this.primary = primary;
        }
    }

    /**
     * Reads four required fields and a required array; any missing one throws JSONException, which
     * is caught and gives null. The optional extra, alerts and items are added only when present.
     */
    public ConsentInfo parseConfig(JSONObject json) {
        try {
            String status = json.getString("");
            String tags = json.getString("");
            boolean enable = json.getBoolean("");
            String text = json.getString("");
            if (text == null) {
                text = "";
            }

            JSONArray privacyArray = json.getJSONArray("");
            int length = privacyArray.length();
            // An empty array gives null, the same as a parse error; for example an empty array
            // with all other fields valid still returns null.
            if (length == 0) {
                return null;
            }

            ArrayList privacyLinks = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                privacyLinks.add(CoroutineUtils.parseUrl(privacyArray.getString(index)));
            }

            LabelValue labelValue = LabelValue.fromString(tags);
            ConsentInfo consentInfo = new ConsentInfo(labelValue, privacyLinks);

            // The status is parsed only when non-empty; a null parse result throws
            // NullPointerException from checkNotNull, which the catch below does not cover.
            if (!TextUtils.isEmpty(status)) {
                zzafm metadata = zzafm.zzb(status);
                Preconditions.checkNotNull(metadata);
                consentInfo.metadata = metadata;
            }

            // Only a false flag is written; true keeps ConsentInfo's own default.
            if (!enable) {
                consentInfo.enabled = false;
            }

            consentInfo.text = text;

            if (json.has("")) {
                Extra extra = Extra.parse(json.getJSONObject(""));
                if (extra != null) {
                    consentInfo.extra = extra;
                }
            }

            // Each alert is a string holding JSON, not a nested object; its type field chooses
            // CardPayload or AlertPayload, and any other type adds a null entry, so positions
            // match the array.
            if (json.has("")) {
                JSONArray alertsArray = json.getJSONArray("");
                if (alertsArray != null) {
                    ArrayList alerts = new ArrayList<>();
                    for (int index = 0; index < alertsArray.length(); index++) {
                        String alertString = alertsArray.getString(index);
                        JSONObject alertJson = new JSONObject(alertString);
                        Object alert = null;

                        String alertType = alertJson.optString("");
                        if ("".equals(alertType)) {
                            alert = CardPayload.parse(alertJson);
                        } else if (Objects.equals(alertType, "")) {
                            alert = AlertPayload.parse(alertJson);
                        }

                        alerts.add(alert);
                    }
                    consentInfo.setAttributes(alerts);
                }
            }

            // Items are also JSON strings, each converted by zzaft.zza.
            if (json.has("")) {
                JSONArray itemsArray = json.getJSONArray("");
                if (itemsArray != null) {
                    ArrayList items = new ArrayList<>();
                    for (int index = 0; index < itemsArray.length(); index++) {
                        String itemString = itemsArray.getString(index);
                        JSONObject itemJson = new JSONObject(itemString);
                        items.add(zzaft.zza(itemJson));
                    }
                    consentInfo.items = items;
                }
            }

            return consentInfo;
        } catch (JSONException | ArrayIndexOutOfBoundsException | IllegalArgumentException | zzxy e) {
            // The tag comes from the Logger in tertiary, so that slot must hold one for this
            // method.
            Log.wtf(((Logger) this.tertiary).getTag(), e);
            return null;
        }
    }

    /**
     * Clears the helper's client and connecting flag so it holds no connection; pending listeners
     * are left as they are.
     */
    @Override
    public void onBillingServiceDisconnected() {
        BillingHelper logger = (BillingHelper) this.tertiary;
        logger.client = null;
        logger.connecting = false;

        Logger2.getInstance().getClass();
        Logger2.log("");
    }

    @Override
    public void onBillingSetupFinished(TransportContext result) {
        BillingHelper logger = (BillingHelper) this.tertiary;
        // The flag is cleared before either outcome, so a failed setup also ends the connecting
        // state.
        logger.connecting = false;

        if (result == null || result.code != 0) {
            String errorInfo = "";
            if (result != null) {
                errorInfo = "" + result.code + "" + BillingHelper.describeCode(result.code);
            }

            // The failure text, with code and description, goes to the log and to every pending
            // listener.
            BillingHelper.logMessage((Context) this.primary, errorInfo);
            logger = (BillingHelper) this.tertiary;
            logger.client = null;

            // Notify everyone who waited for the connection, then drop them.
            synchronized (logger) {
                ArrayList listeners = (ArrayList) logger.pendingListeners;
                // A null list means nothing is notified.
                if (listeners != null) {
                    for (PendingListener listener : (ArrayList<PendingListener>) listeners) {
                        listener.onError(errorInfo);
                    }
                    ((ArrayList) logger.pendingListeners).clear();
                }
            }

            return;
        }

        BillingHelper.logMessage((Context) this.primary, "");
        logger = (BillingHelper) this.tertiary;
        BillingConnection client = (BillingConnection) this.secondary;
        // Stores the connection from secondary as the helper's client before listeners are called,
        // so they see it set.
        logger.client = client;

        // The list is read and cleared under the helper's lock, so each listener queued before the
        // lock is taken is called once and then dropped.
        synchronized (logger) {
            ArrayList listeners = (ArrayList) logger.pendingListeners;
            if (listeners != null) {
                for (PendingListener listener : (ArrayList<PendingListener>) listeners) {
                    listener.onConnected(client);
                }
                ((ArrayList) logger.pendingListeners).clear();
            }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Context appContext = (Context) this.primary;
        ConsentManager consentInfoHolder = (ConsentManager) this.tertiary;

        // With no consent info there is nothing to inspect.
        if (consentInfoHolder.info == null) {
            return;
        }

        Logger2.getInstance().getClass();
        Logger2.log(AppUtils.decodeString("", "")
                .concat(ConsentManager.describeStatus(consentInfoHolder.info.getConsentStatus())));

        int consentStatus = consentInfoHolder.info.getConsentStatus();
        WaterUtils waterUtils = (WaterUtils) this.secondary;

        // Status 1 or 3 logs, resets and stops without a form; for example status 2 goes on to the
        // form check.
        if (consentStatus == 1 || consentInfoHolder.info.getConsentStatus() == 3) {
            WaterUtils.logAndReset(AppUtils.decodeString("", ""));
            return;
        }

        Logger2.getInstance().getClass();
        Logger2.log(AppUtils.decodeString("", "")
                + consentInfoHolder.info.isConsentFormAvailable());

        // Without an available form the method stops after logging.
        if (!consentInfoHolder.info.isConsentFormAvailable()) {
            return;
        }

        try {
            // The success callback gets the manager and utilities, and the failure listener gets
            // the context and utilities.
            BillingOwnerCallbacks callback = new BillingOwnerCallbacks(consentInfoHolder, waterUtils);
            CredentialProviderFactory provider = new CredentialProviderFactory(appContext, waterUtils);
            UserMessagingPlatform.loadConsentForm(appContext, callback, provider);
        } catch (Throwable throwable) {
            Logger2.getInstance().getClass();
            Logger2.logException(throwable);
            WaterUtils.logAndReset(AppUtils.decodeString("", "") + throwable.getMessage());
        }
    }

    // The layout holder of a guide dialog (kind 13): anchor, layout listener and target.
    @Override
    public final Object getPrimary() {
        return primary;
    }

    /**
     * Each getter returns its slot uncast, so callers must know which types this holder was built
     * with.
     */
    @Override
    public final Object getSecondary() {
        return secondary;
    }

    @Override
    public final Object getTertiary() {
        return tertiary;
    }
}
