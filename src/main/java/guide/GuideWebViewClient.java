package guide;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.pguide.PermissionGuideActivity;

/** Keeps the guide's links inside the screen's web view and hides the progress bar once a page is loaded. */
public final class GuideWebViewClient extends WebViewClient {
    private final PermissionGuideActivity activity;

    public GuideWebViewClient(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
