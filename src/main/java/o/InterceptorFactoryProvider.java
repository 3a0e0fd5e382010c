/*
 * Provider whose get call returns a new InterceptorFactory every time; getInstance shares one
 * provider object, created lazily through the holder class.
 */
package o;

import dagger.internal.Factory;

public final class InterceptorFactoryProvider implements Factory {
    public static InterceptorFactoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static final class InstanceHolder {
        private static final InterceptorFactoryProvider INSTANCE = new InterceptorFactoryProvider();
    }

    @Override
    public final Object get() {
        return new InterceptorFactory();
    }
}
