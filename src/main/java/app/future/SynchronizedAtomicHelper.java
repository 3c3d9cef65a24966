/*
 * Implements the same X3.a_2 operations as AtomicHelperUpdaters without field updaters. a, b and c
 * lock the h_2 instance and replace its field b, a or c only when that field still holds the
 * expected value, returning whether the replacement happened. E and F assign ThreadNode's volatile
 * fields directly.
 */
package app.future;

import K.d_2;
import K.h_2;

public final class SynchronizedAtomicHelper extends X3.a_2 {
    @Override
    public final void E(ThreadNode waiter, ThreadNode waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void F(ThreadNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean a(h_2 abstractFuture, d_2 listener, d_2 listener2) {
        // The lock makes the check and the write a single step for every thread that uses this
        // helper on the same object.
        synchronized (abstractFuture) {
            if (abstractFuture.b != listener) {
                return false;
            }
            abstractFuture.b = listener2;
            return true;
        }
    }

    @Override
    public final boolean b(h_2 abstractFuture, Object obj, Object obj2) {
        synchronized (abstractFuture) {
            if (abstractFuture.a != obj) {
                return false;
            }
            abstractFuture.a = obj2;
            return true;
        }
    }

    @Override
    public final boolean c(h_2 abstractFuture, ThreadNode waiter, ThreadNode waiter2) {
        synchronized (abstractFuture) {
            if (abstractFuture.c != waiter) {
                return false;
            }
            abstractFuture.c = waiter2;
            return true;
        }
    }
}
