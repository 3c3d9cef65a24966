// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing), kept under the shrunk name the app uses; only what the app calls.
// An unmodifiable list; zzj copies a collection into one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzbw<E> extends AbstractList<E> {
    private final List<E> items;

    private zzbw(List<E> items) {
        this.items = items;
    }

    public static <E> zzbw<E> zzj(Collection<? extends E> items) {
        return new zzbw<>(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
