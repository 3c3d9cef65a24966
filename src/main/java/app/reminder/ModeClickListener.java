/*
 * One click handler class serves several UserGuideFragment controls, told apart by the mode given
 * at construction. Modes 0 and 1 call setMode with the same number. Mode 2 calls selectOption(1),
 * and mode 3 or any other value calls selectOption(2).
 */
package app.reminder;

import android.view.View;

import kotlin.reflect.KProperty;

public final class ModeClickListener implements View.OnClickListener
{
    public final int mode;
    public final UserGuideFragment fragment;

    public ModeClickListener(UserGuideFragment fragment, int i)
    {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        UserGuideFragment fragment = this.fragment;

        switch (this.mode)
        {
            case 0:
            {
                KProperty[] properties = UserGuideFragment.delegates;
                fragment.setMode(0);
                return;
            }

            case 1:
            {
                KProperty[] properties = UserGuideFragment.delegates;
                fragment.setMode(1);
                return;
            }

            case 2:
            {
                KProperty[] properties = UserGuideFragment.delegates;
                fragment.selectOption(1);
                return;
            }

            default:
            {
                KProperty[] properties = UserGuideFragment.delegates;
                fragment.selectOption(2);
                return;
            }
        }
    }
}
