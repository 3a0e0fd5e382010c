/*
 * Dagger factory with one shared instance, built lazily by the holder class on first create,
 * returning a new StatelessService from each get.
 */
package o;

import dagger.internal.Factory;

public final class StatelessServiceFactory implements Factory {
    static final class InstanceHolder {
        private static final StatelessServiceFactory INSTANCE = new StatelessServiceFactory();
    }

    public static StatelessServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new StatelessService();
    }
}
