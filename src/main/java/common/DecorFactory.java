/*
 * Dagger factory that returns a new Decor on every get; the factory itself is a single instance
 * created lazily by the holder class.
 */
package common;

import dagger.internal.Factory;

public final class DecorFactory implements Factory {
    @Override
    public final Object get() {
        return new Decor();
    }

    public static DecorFactory getInstance() {
        return Holder.instance;
    }

    static final class Holder {
        private static final DecorFactory instance = new DecorFactory();
    }
}
