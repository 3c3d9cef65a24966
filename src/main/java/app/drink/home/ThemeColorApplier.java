/*
 * Chooses a color palette from today's water progress and applies it to the fragment's binding in
 * one pass without suspending. Above 80 percent it uses a fixed palette; otherwise colors are
 * resolved from the app context. It then updates text colors, the icon, card and button tints,
 * enables the save button, expands the adapter and writes the percentage into summaryText. Because
 * it touches views, it must run on the main thread while the binding exists.
 */
package app.drink.home;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.DrinkHomeBinding;
import strings.StringDecoder;
import app.water.WaterStore;


import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeColorApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrinkHomeFragment owner;

    public ThemeColorApplier(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ThemeColorApplier(continuation, owner);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ThemeColorApplier) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ThemeColors colors;
        kotlin.ResultKt.throwOnFailure(result);
        String dayStart = WaterStore.getDayStart();
        // The cast drops any fraction. For example, a progress of 80.9 becomes 80, which is not
        // above 80 and so gets the resolved palette, while 81.2 becomes 81 and gets the white one.
        int percent = (int) WaterStore.getProgressPercent();
        SettingsProperty companion = DrinkHomeFragment.Companion;
        DrinkHomeFragment fragment = owner;
        fragment.getClass();
        // All-white palette once progress is above 80 percent
        if (percent > 80) {
            colors = new ThemeColors(-1, -1, 2131231564, -1, -1, -1);
        } else {
            // Colors are resolved through the application context each time, so they follow the
            // current resources rather than values cached from a previous run.
            colors = new ThemeColors(ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131099708),
                    ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131099863), 2131230997,
                    ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131099748),
                    ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131099747),
                    ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131099755));
        }

        DrinkHomeBinding binding = fragment.getBinding();
        TextView titleText = binding.titleText;
        TextView captionText = binding.captionText;
        AppCompatTextView unitText = binding.unitText;
        TextView subtitleText = binding.subtitleText;
        TextView valueText = binding.valueText;
        TextView summaryText = binding.summaryText;
        TextView detailText = binding.detailText;
        // All seven views get the main text color, including detailText and summaryText, which are
        // handled again below.
        TextView[] textViews = new TextView[]{titleText, subtitleText, valueText, summaryText,
                detailText, captionText, unitText};
        Iterator iterator = java.util.Arrays.asList(textViews)
                .iterator();

        while (iterator.hasNext()) {
            ((TextView) iterator.next())
                    .setTextColor(colors.textColor);
        }

        // detailText appears in both lists, and it ends with the accent color only because this
        // loop runs after the first one; swapping the loops would leave it with the text color.
        TextView[] accentViews = new TextView[]{detailText, binding.hintText};
        iterator = java.util.Arrays.asList(accentViews)
                .iterator();

        while (iterator.hasNext()) {
            ((TextView) iterator.next())
                    .setTextColor(colors.accentColor);
        }

        StringDecoder.decodeString("", "");
        // The icon uses the same accent color as the accent text views.
        binding.icon.setImageTintList(ColorStateList.valueOf(colors.accentColor));
        // Both cards take the palette's background resource, which is applied as a resource rather
        // than a color.
        ConstraintLayout[] cards = new ConstraintLayout[]{binding.cardOne, binding.cardTwo};
        iterator = java.util.Arrays.asList(cards)
                .iterator();

        while (iterator.hasNext()) {
            ((ConstraintLayout) iterator.next())
                    .setBackgroundResource(colors.backgroundRes);
        }

        StringDecoder.decodeString("", "");
        binding.actionButton.setBackgroundTintList(ColorStateList.valueOf(colors.buttonTint));
        StringDecoder.decodeString("", "");
        binding.iconTwo.setImageTintList(ColorStateList.valueOf(colors.iconTint));
        StringDecoder.decodeString("", "");
        binding.iconThree.setImageTintList(ColorStateList.valueOf(colors.secondaryIconTint));
        // The save button is enabled whichever palette is chosen.
        fragment.getBinding()
                .saveButton.setEnabled(true);
        // expanded is set on the adapter directly; redrawing is left to whatever code reads the
        // flag.
        fragment.getAdapter().expanded = true;
        // The text is "(" followed by the truncated percent, for example "(81", then a decoded
        // suffix. It replaces any earlier summaryText content, but the color set above stays.
        fragment.getBinding()
                .summaryText.setText("(" + percent + StringDecoder.decodeString("", ""));
        return Unit.INSTANCE;
    }
}
