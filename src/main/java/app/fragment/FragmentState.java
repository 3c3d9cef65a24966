/*
 * Abstract base for deferred fragment actions that subclasses carry out in perform(), sharing a
 * FragmentManager, an integer kind and a timestamp.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public abstract class FragmentState {

    public FragmentManager fragment;
    public int kind;
    public long timestamp;

    public FragmentState(int kind) {
        this.kind = kind;
        this.timestamp = 0L;

    }

    public abstract void perform();

    public FragmentState() {}
}
