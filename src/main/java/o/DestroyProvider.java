/*
 * Provider whose get call creates a new DestroyHandler each time, while the provider itself is one
 * shared instance.
 */
package o;

import dagger.internal.Factory;

public final class DestroyProvider implements Factory {
    public static DestroyProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class defers creating the shared instance until getInstance first touches it.
     */
    static final class InstanceHolder {
        private static final DestroyProvider INSTANCE = new DestroyProvider();
    }

    @Override
    public final Object get() {
        return new DestroyHandler();
    }
}
