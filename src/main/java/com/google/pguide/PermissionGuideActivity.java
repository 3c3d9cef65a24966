/*
 * Shows a permission guide web page in a WebView and lets the page's script open a system settings
 * screen. Callers use start() to pass a url, a PermissionIntent and a page-style flag as Intent
 * extras. onCreate reads them, colors the status and navigation bars by the flag, closes at once
 * if the url or PermissionIntent is missing, and otherwise loads the url with JavaScript enabled
 * and a JsBridge exposed as "Permission". goToSetting() launches the PermissionIntent's settings
 * Intent and reports 1, 2 or -1 to the GuideManager callback. The pause, resume and destroy
 * methods pass the lifecycle on to the WebView.
 */
package com.google.pguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import guide.GuideManager;
import guide.GuideWebChromeClient;
import guide.GuideWebViewClient;

import com.anthonycr.progress.AnimatedProgressBar;
import com.google.pguide.bean.PermissionIntent;

import app.util2.AppUtils;

import app.analytics3.DeviceInfo;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

import strings.StringDecoder;

/**
 * 引导界面
 */
public class PermissionGuideActivity extends AppCompatActivity {
    /**
     * Set to null in onDestroy, and left null when onCreate returns early, which is why every
     * later use checks it first.
     */
    public WebView webView;//展示网页
    public AnimatedProgressBar progressBar;//加载进度控件
    /**
     * True gives white status bar, navigation bar and page background; false uses the guide
     * background color and a transparent WebView.
     */
    public boolean isCommonWeb;
    /**
     * Read from the extras in onCreate; JsBridge later reads its settingsIntent, type and status.
     */
    public PermissionIntent permissionIntent;
    public static final int defaultCode = 0;

    /**
     * The extra keys "url", "permissionIntent" and "isCommonWeb" must match the ones onCreate
     * reads back.
     */
    public static void start(Context context, String url, PermissionIntent intent, boolean isCommonWeb) {
        Intent starter = new Intent(context, PermissionGuideActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("permissionIntent", intent);
        starter.putExtra("isCommonWeb", isCommonWeb);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {//创建界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        isCommonWeb = getIntent().getBooleanExtra("isCommonWeb", false);
        // A window color from setStatusBarColor only shows once translucent status is cleared and
        // system bar backgrounds are drawn by the window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isCommonWeb) {
            StringDecoder.setupStatusBar(this);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pg_white));
            StringDecoder.adjustTopView(findViewById(R.id.topView), true);
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pg_web_bg_color));
        }
        //设置导航栏颜色
        if (isCommonWeb) {
            int color = ContextCompat.getColor(this, R.color.pg_white);
            getWindow().setNavigationBarColor(color);
        } else {
            int color = ContextCompat.getColor(this, R.color.pg_web_bg_color);
            getWindow().setNavigationBarColor(color);
        }

        String url = getIntent().getStringExtra("url");//读取intent传递过来的参数
        permissionIntent = getIntent().getParcelableExtra("permissionIntent");
        // Returning before the WebView is found leaves webView null, so the lifecycle and key
        // handlers skip it.
        if (TextUtils.isEmpty(url) || permissionIntent == null) {
            finish();
            return;
        }
        progressBar = findViewById(R.id.progress_view);
        webView = (WebView) findViewById(R.id.webview);
        if (isCommonWeb) {
            webView.setBackgroundColor(ContextCompat.getColor(this, R.color.pg_white));
        } else {
            // 0 is a fully transparent ARGB color, so the window's guide background shows behind
            // the page.
            webView.setBackgroundColor(0);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);//显示加载进度
        }
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setJavaScriptEnabled(true);// 是否启用Js
        // The page reaches this object as window.Permission, for example Permission.goToSetting().
        JsBridge obj = new JsBridge();
        webView.addJavascriptInterface(obj, "Permission");
        webView.setWebViewClient(new GuideWebViewClient(this));
        webView.setWebChromeClient(new GuideWebChromeClient(this));
        webView.loadUrl(url);//加载提供的url

    }


    @Override
    public void onDestroy() {//销毁引导界面
        // Exceptions and Errors are both caught so that super.onDestroy() still runs if tearing
        // down the WebView fails.
        try {
            if (webView != null) {
                webView.removeAllViews();//移除webview所有视图
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听系统的按键事件
        // Back first steps through the page history; with no history it closes the guide. Both
        // paths return true, so the key is never passed to the default handler.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (webView != null && webView.canGoBack()) {
                webView.stopLoading();
                webView.goBack();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {//暂停引导界面
        try {
            if (webView != null) {
                // The WebView is paused before super.onPause() and resumed after super.onResume(),
                // inside the activity's active period.
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {//回到引导界面
        super.onResume();
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

    }

    public class JsBridge {
        @JavascriptInterface
        public void goToSetting() {
            GuideManager guideManager = GuideManager.getInstance();
            try {
                startActivity(permissionIntent.settingsIntent);
                guideManager.callback.report(1);
            } catch (Exception e) {
                // Becomes true once the fallback block finishes without throwing, even when
                // canResolveIntent is false and nothing was started.
                boolean getSupportDialog = false;
                e.printStackTrace();
                // Fallback applies only when type is 2, status is 2 and the device brand equals
                // this exact lowercase string.
                if (permissionIntent.type == 2 && TextUtils.equals("huawei", DeviceInfo.getBrand())
                        && permissionIntent.status == 2) {
                    try {
                        Intent intent = new Intent();
                        intent.setClassName("com.android.settings",
                                "com.android.settings.Settings$AppAndNotificationDashboardActivity");
                        // Starting only a resolvable Intent keeps a missing settings screen from
                        // throwing here.
                        if (AppUtils.canResolveIntent(PermissionGuideActivity.this, intent)) {
                            startActivity(intent);
                        }
                        getSupportDialog = true;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Example: settings Intent fails, type 2, status 2, brand matches, so report(2)
                // and the page stays open; with status -1 instead, report(-1) and finish().
                if (getSupportDialog) {
                    guideManager.callback.report(2);
                } else {
                    guideManager.callback.report(-1);
                    finish();
                }
            }
        }

        @JavascriptInterface
        public void watchVideo(String url) {
        }

        @JavascriptInterface
        public void closeGuide() {
            finish();
        }
    }
}
