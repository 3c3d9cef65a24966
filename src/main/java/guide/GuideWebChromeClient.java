/*
 * Writes straight into the progressBar field of the PermissionGuideActivity it was built with, the
 * same bar GuideWebViewClient hides when a page finishes.
 */
package guide;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.pguide.PermissionGuideActivity;

/** Shows the guide page's loading progress in the screen's progress bar, hiding it when done. */
public final class GuideWebChromeClient extends WebChromeClient {
    private final PermissionGuideActivity activity;

    public GuideWebChromeClient(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // A null bar makes progress updates do nothing; at 100 the bar is hidden, and nothing here
        // shows it again.
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
