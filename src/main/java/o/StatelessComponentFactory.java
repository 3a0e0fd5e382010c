/*
 * Dagger factory with one shared instance, built lazily by the holder class on first create,
 * returning a new StatelessComponent from each get.
 */
package o;

import dagger.internal.Factory;

public final class StatelessComponentFactory implements Factory {
    static final class InstanceHolder {
        private static final StatelessComponentFactory INSTANCE = new StatelessComponentFactory();
    }

    public static StatelessComponentFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new StatelessComponent();
    }
}
