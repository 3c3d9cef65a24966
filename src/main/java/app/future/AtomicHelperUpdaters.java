/*
 * Performs the atomic field operations it overrides from X3.a_2 through
 * AtomicReferenceFieldUpdater instances supplied by the caller, one per field. E and F write a
 * ThreadNode's next link and thread with lazySet, an ordered store that other threads may see
 * later than a volatile write. a, b and c each compare-and-set one field of an h_2 and report
 * whether the expected value was replaced.
 */
package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import K.d_2;
import K.h_2;

public final class AtomicHelperUpdaters extends X3.a_2 {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicHelperUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void E(ThreadNode waiter, ThreadNode waiter2) {
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void F(ThreadNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean a(h_2 abstractFuture, d_2 listener, d_2 listener2) {
        // Retries while the field still holds the expected value, and returns false as soon as
        // another thread has stored something else; b and c follow the same loop.
        while (!this.listenersUpdater.compareAndSet(abstractFuture, listener, listener2)) {
            if (this.listenersUpdater.get(abstractFuture) != listener) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean b(h_2 abstractFuture, Object obj, Object obj2) {
        while (!this.valueUpdater.compareAndSet(abstractFuture, obj, obj2)) {
            if (this.valueUpdater.get(abstractFuture) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean c(h_2 abstractFuture, ThreadNode waiter, ThreadNode waiter2) {
        while (!this.waitersUpdater.compareAndSet(abstractFuture, waiter, waiter2)) {
            if (this.waitersUpdater.get(abstractFuture) != waiter) {
                return false;
            }
        }
        return true;
    }
}
