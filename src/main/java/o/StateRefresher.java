/*
 * Runnable that calls refresh on the Refreshable it was given. A Kotlin null check fails fast if
 * that target is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StateRefresher implements Runnable {
    private Refreshable state;

    @Override
    public final void run() {
        Refreshable state = this.state;
        Intrinsics.checkNotNullExpressionValue(state, "");
        state.refresh();
    }

    public StateRefresher(Refreshable state) {
        this.state = state;
    }
}
