/*
 * Dagger factory returning a fresh HideOffset on every get; its own single instance is created
 * lazily in the holder class.
 */
package common;

import dagger.internal.Factory;

public final class HideOffsetFactory implements Factory {
    @Override
    public final Object get() {
        return new HideOffset();
    }

    public static HideOffsetFactory getInstance() {
        return Holder.instance;
    }

    static final class Holder {
        private static final HideOffsetFactory instance = new HideOffsetFactory();
    }
}
