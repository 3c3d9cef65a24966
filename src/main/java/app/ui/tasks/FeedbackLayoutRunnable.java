/*
 * Runnable for FeedbackActivity in which kind selects one of two layout jobs. Kind 0 grows the
 * feedback input so the content fills the scroll view. It takes the spare height between scroll
 * view and content, raises the input's minimum height by that amount, logs sizes before and after,
 * and stores the result on the activity. Any other kind scrolls the scroll view down by the
 * content layout's height.
 */
package app.ui.tasks;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding2.ChipGroupActivityBinding;
import app.bridge.MultiHandler;
import app.common.SharedCompanion;
import logging.AppLogger;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

public final class FeedbackLayoutRunnable implements Runnable {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackLayoutRunnable(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FeedbackActivity feedbackActivity = activity;
        switch (kind) {
            case 0: {
                SharedCompanion companion = FeedbackActivity.companion;
                ChipGroupActivityBinding binding = feedbackActivity.getBinding();
                var logger = AppLogger.instance;
                StringBuilder sb = new StringBuilder();
                sb.append(strings.StringDecoder.decodeString("", ""));
                sb.append(binding.container.getHeight());
                sb.append(strings.StringDecoder.decodeString("", ""));
                // largePadding only appears in the log lines and plays no part in the resize.
                int largePadding = feedbackActivity.largePadding;
                sb.append(largePadding).append(strings.StringDecoder.decodeString("", ""));
                logger.logWarn(sb.append(feedbackActivity.currentMinHeight).toString());
                View scrollView = binding.scrollView;
                // These are the heights from the last layout pass. Before any layout they read as
                // 0, and the input's minimum height would then be set to 0.
                int scrollHeight = scrollView.getHeight();
                View contentLayout = binding.contentLayout;
                // Space left in the scroll view below the content
                int extraHeight = scrollHeight - contentLayout.getHeight();
                String text = strings.StringDecoder.decodeString("", "");
                int scrollHeightAgain = scrollView.getHeight();
                String text1 = strings.StringDecoder.decodeString("", "");
                int contentHeight = contentLayout.getHeight();
                String text2 = strings.StringDecoder.decodeString("", "");
                String text3 = strings.StringDecoder.decodeString("", "");
                AppCompatEditText compatEditText = binding.feedbackInput;
                logger.logWarn(text + scrollHeightAgain + text1 + contentHeight + text2 + extraHeight + text3 + compatEditText.getMinHeight()
                        + strings.StringDecoder.decodeString("", "") + compatEditText.getHeight());
                // Example: a scroll view 1200 tall, content 900 and an input 300 tall give
                // extraHeight 300 and a minimum height of 600. If the content is taller than the
                // scroll view the difference is negative, and the minimum drops below the input's
                // current height.
                compatEditText.setMinHeight(compatEditText.getHeight() + extraHeight);
                logger.logWarn(strings.StringDecoder.decodeString("", "") + compatEditText.getMinHeight()
                        + strings.StringDecoder.decodeString("", "") + compatEditText.getHeight()
                        + strings.StringDecoder.decodeString("", "") + largePadding
                        + strings.StringDecoder.decodeString("", "") + feedbackActivity.currentMinHeight);
                // The minimum is read back from the view, so the activity records the value the
                // widget actually holds.
                feedbackActivity.currentMinHeight = compatEditText.getMinHeight();
                return;
            }
            default: {
                SharedCompanion companion = FeedbackActivity.companion;
                ChipGroupActivityBinding binding = feedbackActivity.getBinding();
                int height = feedbackActivity.getBinding().contentLayout.getHeight();
                // Scrolling by the full content height aims at the bottom edge of the content.
                binding.scrollView.scrollTo(0, height);
                return;
            }
        }
    }
}
