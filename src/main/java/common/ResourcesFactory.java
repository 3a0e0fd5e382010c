/*
 * A Dagger factory with one shared instance held in a lazily loaded holder class; get() returns a
 * new ResourceAccess.Impl every time.
 */
package common;

import dagger.internal.Factory;

public final class ResourcesFactory implements Factory {
    public static ResourcesFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new ResourceAccess.Impl();
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance once.
     */
    static final class Holder {
        private static final ResourcesFactory INSTANCE = new ResourcesFactory();
    }
}
