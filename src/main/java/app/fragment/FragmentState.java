package app.fragment;

import androidx.fragment.app.T_2;

public abstract class FragmentState {

    public T_2 fragment;
    public int kind;
    public long timestamp;

    public FragmentState(int kind) {
        this.kind = kind;
        this.timestamp = 0L;

    }

    public abstract void perform();

    public FragmentState() {}
}
