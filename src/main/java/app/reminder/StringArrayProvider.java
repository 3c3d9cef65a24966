package app.reminder;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import app.nav.IntentLauncher;
import kotlin.jvm.functions.Function0;

public final class StringArrayProvider implements Function0
{
    public final int mode;
    public final PickerFragment fragment;

    public StringArrayProvider(PickerFragment fragment, int i)
    {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        w_2 fragment = this.fragment;

        switch (this.mode)
        {
            case 0:
            {
                IntentLauncher companion = PickerFragment.Companion;
                Resources resources = fragment.getResources();
                int resId = 2130903041;
                return resources.getStringArray(resId);
            }

            case 1:
            {
                IntentLauncher companion = PickerFragment.Companion;
                Resources resources = fragment.getResources();
                int resId = 2130903042;
                return resources.getStringArray(resId);
            }

            case 2:
            {
                IntentLauncher companion = PickerFragment.Companion;
                Resources resources = fragment.getResources();
                int resId = 2130903044;
                return resources.getStringArray(resId);
            }

            default:
            {
                IntentLauncher companion = PickerFragment.Companion;
                Resources resources = fragment.getResources();
                int resId = 2130903040;
                return resources.getStringArray(resId);
            }
        }
    }
}
