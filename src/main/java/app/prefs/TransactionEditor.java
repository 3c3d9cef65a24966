/*
 * A SharedPreferences.Editor wrapper that sends every edit straight to a delegate editor. On apply
 * or commit, it first runs flushPending over a lazily created map. flushPending throws
 * ClassCastException on the first non-null value and otherwise empties the map, so a save only
 * reaches the delegate when every entry is null or the map is empty.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class TransactionEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor delegate;
    /**
     * Filled in by PendingMapInitializer on first getValue; no method of this class adds entries
     * to it.
     */
    public final kotlin.Lazy pending;

    public TransactionEditor(SharedPreferences.Editor editor) {
        this.delegate = editor;
        this.pending = kotlin.LazyKt.lazy(PendingMapInitializer.INSTANCE);
    }

    /**
     * Null entries pass the check. The map is cleared only after the loop finishes without
     * throwing, so an exception leaves its entries in place for the next call.
     */
    public final void flushPending() {
        kotlin.Lazy lazyValue = this.pending;
        // staged values cannot be written; any non-null entry is rejected
        for (String key : (Set<String>) ((Map) lazyValue.getValue()).keySet()) {
            if (((Map) lazyValue.getValue()).get(key) != null) {
                throw new ClassCastException();
            }
        }
        ((Map) lazyValue.getValue()).clear();
    }

    @Override
    public final void apply() {
        // Runs first so that an exception here stops the delegate's apply from happening at all.
        flushPending();
        this.delegate.apply();
    }

    /**
     * Goes to the delegate immediately and leaves the pending map untouched.
     */
    @Override
    public final SharedPreferences.Editor clear() {
        SharedPreferences.Editor editor = this.delegate;
        return editor.clear();
    }

    @Override
    public final boolean commit() {
        flushPending();
        // Returns the delegate's own success flag. If flushPending throws, commit never reaches
        // the delegate.
        return this.delegate.commit();
    }

    /**
     * Each put and remove returns the delegate's result rather than this wrapper. Under the Editor
     * contract that result is the delegate itself, so a chained apply or commit goes to the
     * delegate directly and does not run flushPending.
     */
    @Override
    public final SharedPreferences.Editor putBoolean(String str, boolean z) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.putBoolean(str, z);
    }

    @Override
    public final SharedPreferences.Editor putFloat(String str, float f) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.putFloat(str, f);
    }

    @Override
    public final SharedPreferences.Editor putInt(String str, int i) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.putInt(str, i);
    }

    @Override
    public final SharedPreferences.Editor putLong(String str, long j) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.putLong(str, j);
    }

    @Override
    public final SharedPreferences.Editor putString(String str, String str2) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.putString(str, str2);
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.putStringSet(str, set);
    }

    /**
     * Removal is forwarded at once and does not consult or change the pending map.
     */
    @Override
    public final SharedPreferences.Editor remove(String str) {
        SharedPreferences.Editor editor = this.delegate;
        return editor.remove(str);
    }
}
