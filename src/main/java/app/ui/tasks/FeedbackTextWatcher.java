/*
 * TextWatcher in which kind and target pick the behaviour, and only kind 0 acts, with target a
 * FeedbackActivity. After each edit it writes the text into the view model's inputText state flow
 * and calls refresh. During an edit it scrolls the form to the bottom when the caret sits at the
 * end of the input. Other kinds do nothing in all three callbacks.
 */
package app.ui.tasks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

import app.binding2.ChipGroupActivityBinding;
import app.common.SharedCompanion;
import feedback.FeedbackViewModel;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Typed as Object. For kind 0 it is cast to FeedbackActivity on every text change, so a target
     * of another type throws ClassCastException.
     */
    public final Object target;

    public FeedbackTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void afterTextChangedSearch(Editable editable) {}

    private final void beforeTextChangedFeedback(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedSuffix(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedCounter(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedSearch(int start, int count, int after, CharSequence s) {}

    private final void onTextChangedSuffix(int start, int before, int count, CharSequence s) {}

    private final void onTextChangedCounter(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable s) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                SharedCompanion companion = FeedbackActivity.companion;
                FeedbackViewModel viewModel = ((FeedbackActivity) target).getViewModel();
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                String input = String.valueOf(s);
                kotlinx.coroutines.flow.MutableStateFlow inputText = viewModel.inputText;
                inputText.getClass();
                // The flow is updated before refresh, so anything refresh reads from inputText
                // already holds the new text.
                inputText.setValue(input);
                viewModel.refresh();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Does nothing for any kind.
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int visibility = 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SharedCompanion companion = FeedbackActivity.companion;
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                // The view scrolls only when the selection start equals the text length, that is
                // with the caret after the last character. With 40 characters the caret must be at
                // 40, and edits in the middle leave the scroll position alone.
                if (feedbackActivity.getBinding().feedbackInput.getSelectionStart() == feedbackActivity.getBinding().feedbackInput.length()) {
                    ChipGroupActivityBinding binding = feedbackActivity.getBinding();
                    int height = feedbackActivity.getBinding().contentLayout.getHeight();
                    binding.scrollView.scrollTo(0, height);
                }
                return;
            }
            // Kinds 1 and 2, and any other value, fall through without acting.
            case 1:
            case 2:
                break;
            default:
                break;
        }
    }
}
