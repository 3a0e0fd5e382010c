/*
 * Dagger factory shared as one lazily created instance for any type argument; each get builds a
 * new DeprecatedSinceApi.
 */
package o;

import dagger.internal.Factory;

public final class SingletonSupplier<T extends lambda> implements Factory {


    public static <T extends lambda> SingletonSupplier<T> instance() {

        return Holder.INSTANCE;

    }

    @Override
    public Object get() {

        return new DeprecatedSinceApi<>();

    }

    static final class Holder {
        private static final SingletonSupplier INSTANCE = new SingletonSupplier();
    }
}
