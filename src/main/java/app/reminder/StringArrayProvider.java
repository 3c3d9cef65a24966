/*
 * Returns one of four string arrays from PickerFragment's resources, chosen by mode. Modes 0, 1
 * and 2 each map to their own array id, and any other mode falls back to a fourth. The array is
 * read from resources on every invoke, so only a lazy wrapper limits it to one load.
 */
package app.reminder;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class StringArrayProvider implements Function0<String[]>
{
    public final int mode;
    public final PickerFragment fragment;

    public StringArrayProvider(PickerFragment fragment, int i)
    {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final String[] invoke()
    {
        Fragment fragment = this.fragment;

        switch (this.mode)
        {
            case 0:
            {
                // Fragment.getResources goes through requireContext, so calling this before the
                // fragment is attached throws IllegalStateException.
                Resources resources = fragment.getResources();
                int resId = 2130903041;
                return resources.getStringArray(resId);
            }

            case 1:
            {
                Resources resources = fragment.getResources();
                int resId = 2130903042;
                return resources.getStringArray(resId);
            }

            case 2:
            {
                Resources resources = fragment.getResources();
                int resId = 2130903044;
                return resources.getStringArray(resId);
            }

            default:
            {
                Resources resources = fragment.getResources();
                int resId = 2130903040;
                return resources.getStringArray(resId);
            }
        }
    }
}
