/*
 * Stateless Dagger factory kept as a single instance in a holder class; create always returns that
 * instance, while get builds a new EntryModel on each call.
 */
package o;

import dagger.internal.Factory;

public final class EntryModelFactory implements Factory {
    public static EntryModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new EntryModel();
    }

    static final class InstanceHolder {
        private static final EntryModelFactory INSTANCE = new EntryModelFactory();
    }
}
