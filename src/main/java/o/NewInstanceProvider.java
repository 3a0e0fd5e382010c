/*
 * A Dagger factory whose get builds a new ProvidedDependency on each call. create always returns
 * the same holder-held factory instance.
 */
package o;

import dagger.internal.Factory;

public final class NewInstanceProvider implements Factory {
    public static NewInstanceProvider create() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new ProvidedDependency();
    }

    static final class Holder {
        private static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
    }
}
