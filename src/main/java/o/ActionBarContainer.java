/*
 * A Dagger factory singleton whose get builds a new VisibilityAnimListener on every call. The
 * nested Holder class creates the instance on the first getInstance call.
 */
package o;

import dagger.internal.Factory;

public final class ActionBarContainer implements Factory {
    public static ActionBarContainer getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new VisibilityAnimListener();
    }

    static final class Holder {
        private static final ActionBarContainer INSTANCE = new ActionBarContainer();
    }
}
