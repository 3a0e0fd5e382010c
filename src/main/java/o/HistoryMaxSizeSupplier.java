/*
 * Dagger factory for HistoryMaxSize, whose single shared instance the holder class creates on the
 * first getInstance call.
 */
package o;

import common.HistoryMaxSize;

import dagger.internal.Factory;

public final class HistoryMaxSizeSupplier implements Factory {

    static final class InstanceHolder {
        private static final HistoryMaxSizeSupplier INSTANCE = new HistoryMaxSizeSupplier();
    }

    public static HistoryMaxSizeSupplier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // Each call builds a new object; nothing is cached.
        return new HistoryMaxSize();
    }
}
