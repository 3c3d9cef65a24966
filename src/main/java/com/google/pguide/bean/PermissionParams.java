/*
 * Collects device and app facts once, when constructed: default home app package, app language,
 * system language, package name, app name, OS release, SDK level, brand and device name.
 * toString() joins them into the guide page request URL, under a host read from remote config. The
 * URL's field order follows the order the query is appended in toString().
 */
package com.google.pguide.bean;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

import app.analytics3.DeviceInfo;
import config.RemoteConfig;

import java.net.URLEncoder;
import java.util.Locale;

import language.Languages;

public class PermissionParams extends BaseBean {//用于请求网页链接的参数
    public String home;
    public String lang;
    public String lang_os;
    public String pkg;
    public String app_name;
    public String os;
    public String os_sdk;
    public String brand;
    public String device;

    public PermissionParams() {
        // Stays null when resolution throws, when it has no activity info, or when it resolves to
        // the "android" framework package.
        String home = null;
        try {
            Intent homeIntent = new Intent("android.intent.action.MAIN");
            homeIntent.addCategory("android.intent.category.HOME");
            ResolveInfo resolveInfo = app.prefs.AppContextHolder.appContext.getPackageManager()
                    .resolveActivity(homeIntent, 0);
            if (resolveInfo.activityInfo != null && !resolveInfo.activityInfo.packageName.equals("android")) {
                home = resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.home = home;
        Locale locale = Languages.currentLocale;
        String language = locale.getLanguage();
        String curLang = languageTag(locale);
        // Portuguese is always sent as "pt_br", whatever the country, so pt-PT and pt-BR both give
        // "pt_br".
        if (TextUtils.equals("pt", language)) {
            curLang = "pt_br";
        }
        this.lang = curLang;
        String osLang = "en";
        try {

            Locale deviceLocale;
            try {
                // Uses the first system locale, which can differ from the app's chosen locale;
                // catching Throwable also covers errors such as a missing method, falling back to
                // English.
                deviceLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
            } catch (Throwable e) {
                e.printStackTrace();
                deviceLocale = Locale.ENGLISH;
            }
            osLang = languageTag(deviceLocale);
            if (TextUtils.equals("pt", deviceLocale.getLanguage())) {
                osLang = "pt_br";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.lang_os = osLang;
        this.pkg = app.prefs.AppContextHolder.appContext.getPackageName();
        this.app_name = app.prefs.AppContextHolder.appContext.getString(R.string.app_name);
        this.os = Build.VERSION.RELEASE;
        // The SDK level as a decimal string, for example "33".
        this.os_sdk = Build.VERSION.SDK_INT + "";
        this.brand = DeviceInfo.getBrand();
        String deviceName = Build.DEVICE;
        // Lowercased so "Generic_X86" becomes "generic_x86"; an empty device name gives "".
        this.device = !TextUtils.isEmpty(deviceName) ? deviceName.toLowerCase() : "";
    }

    /** The language of a locale as the guide pages name it: "en", or "zh_CN" with the country for Chinese. */
    private static String languageTag(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.equals("zh", language) && !TextUtils.isEmpty(country)) {
            return language + "_" + country;
        }
        return language;
    }

    @Override
    public String toString() {
        // Example result: the host, then "permission2.php?home=...&lang=en&lang_os=en&pkg=...". A
        // null home or host is appended as the text "null".
        StringBuffer buffer = new StringBuffer();
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        //首次使用时读取域名并缓存
        if (remoteConfig.guideDomain == null) {
            // The host is fetched from remote config once and cached in guideDomain, so later
            // calls reuse it without reading "permission_host" again.
            remoteConfig.guideDomain = remoteConfig.getValue("permission_host");
        }
        buffer.append(String.format("%s", remoteConfig.guideDomain));
        buffer.append("permission2.php?");
        buffer.append("home=" + home);
        buffer.append("&lang=" + lang);
        buffer.append("&lang_os=" + lang_os);
        buffer.append("&pkg=" + pkg);
        // app_name is the only URL-encoded value, so a space in it becomes "+" and other reserved
        // characters become percent escapes.
        buffer.append("&app_name=" + URLEncoder.encode(app_name));
        buffer.append("&os=" + os);
        buffer.append("&os_sdk=" + os_sdk);
        buffer.append("&brand=" + brand);
        buffer.append("&device=" + device);
        // When environment is 0, a parameter named by the "test_key" config value is added with an
        // empty value.
        if (RemoteConfig.getInstance().environment == 0) {
            buffer.append("&" + RemoteConfig.getInstance().getValue("test_key") + "=");
        }
        return buffer.toString();
    }
}
