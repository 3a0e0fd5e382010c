/*
 * Dagger factory kept as one shared instance in a lazily loaded holder class; each get still
 * creates a new PermissionRequestFactory.
 */
package o;

import dagger.internal.Factory;

public final class PermissionRequestFactoryProvider implements Factory {

    public static PermissionRequestFactoryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Object get() {
        return new PermissionRequestFactory();
    }

    static final class Holder {

        private static final PermissionRequestFactoryProvider INSTANCE = new PermissionRequestFactoryProvider();
    }

}
