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
                MultiHandler logger = AppLogger.instance;
                StringBuilder sb = new StringBuilder();
                sb.append(X3.a_2.m("", ""));
                sb.append(binding.container.getHeight());
                sb.append(X3.a_2.m("", ""));
                int largePadding = feedbackActivity.largePadding;
                androidx.activity.e_2.s(sb, largePadding, "", "");
                logger.logWarn(sb.append(feedbackActivity.currentMinHeight).toString());
                View scrollView = binding.scrollView;
                int scrollHeight = scrollView.getHeight();
                View contentLayout = binding.contentLayout;
                // Space left in the scroll view below the content
                int extraHeight = scrollHeight - contentLayout.getHeight();
                String text = X3.a_2.m("", "");
                int scrollHeightAgain = scrollView.getHeight();
                String text1 = X3.a_2.m("", "");
                int contentHeight = contentLayout.getHeight();
                String text2 = X3.a_2.m("", "");
                String text3 = X3.a_2.m("", "");
                AppCompatEditText compatEditText = binding.feedbackInput;
                logger.logWarn(text + scrollHeightAgain + text1 + contentHeight + text2 + extraHeight + text3 + compatEditText.getMinHeight()
                        + X3.a_2.m("", "") + compatEditText.getHeight());
                compatEditText.setMinHeight(compatEditText.getHeight() + extraHeight);
                logger.logWarn(X3.a_2.m("", "") + compatEditText.getMinHeight()
                        + X3.a_2.m("", "") + compatEditText.getHeight()
                        + X3.a_2.m("", "") + largePadding
                        + X3.a_2.m("", "") + feedbackActivity.currentMinHeight);
                feedbackActivity.currentMinHeight = compatEditText.getMinHeight();
                return;
            }
            default: {
                SharedCompanion companion = FeedbackActivity.companion;
                ChipGroupActivityBinding binding = feedbackActivity.getBinding();
                int height = feedbackActivity.getBinding().contentLayout.getHeight();
                binding.scrollView.scrollTo(0, height);
                return;
            }
        }
    }
}
