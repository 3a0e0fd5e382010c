/*
 * A lock for Kotlin storage that waits for the lock in timed rounds instead of blocking without
 * end. While the wait goes on it runs a given action after each round that fails, and on
 * interruption it hands the exception to a handler.
 */
package o;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.DefaultSimpleLock;

public final class InterruptibleLock extends DefaultSimpleLock {
    private final Runnable action;
    private final Function1<InterruptedException, Unit> handler;

    public InterruptibleLock(Runnable action, Function1<? super InterruptedException, Unit> function1) {
        // The public constructor always builds on a fresh ReentrantLock, so the same thread can
        // take it again while it already holds it.
        this((Lock) new ReentrantLock(), action, function1);
    }

    /**
     * Tries to take the lock every 50 ms, running the action between attempts.
     */
    @Override
    public final void lock() {
        while (true) {
            try {
                // Each attempt waits at most 50 ms. On success lock() returns with the lock held.
                if (getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                    return;
                }
                // A timed-out attempt runs the action, then the loop tries again, with no limit on
                // the number of rounds.
                this.action.run();
            } catch (InterruptedException e) {
                // On interruption the handler gets the exception and lock() returns without the
                // lock having been acquired.
                this.handler.invoke(e);
                return;
            }
        }
    }

    private InterruptibleLock(Lock lock, Runnable runnable, Function1<? super InterruptedException, Unit> function1) {
        super(lock);
        Intrinsics.checkNotNullParameter((Object) lock, "");
        Intrinsics.checkNotNullParameter((Object) runnable, "");
        Intrinsics.checkNotNullParameter((Object) function1, "");
        this.action = runnable;
        this.handler = (Function1<InterruptedException, Unit>) function1;
    }
}
