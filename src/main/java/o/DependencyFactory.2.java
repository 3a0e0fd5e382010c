/*
 * Dagger factory that returns one shared factory instance and builds a new Dependency on each get
 * call.
 */
package o;

import dagger.internal.Factory;

public final class DependencyFactory implements Factory {
    public static DependencyFactory create() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new Dependency();
    }

    /**
     * The holder class delays creating the single instance until create first touches it.
     */
    static final class Holder {
        private static final DependencyFactory INSTANCE = new DependencyFactory();
    }
}
