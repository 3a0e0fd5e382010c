/*
 * Wraps one fixed instance so it can be handed out as both a Dagger Factory and a Lazy; every get
 * returns that same object, which create guarantees is non-null.
 */
package o;

import dagger.Lazy;
import dagger.internal.Factory;

public final class InstanceHolder<T> implements Factory<T>, Lazy<T> {
    private final T instance;

    static {
        new InstanceHolder(null);
    }

    private InstanceHolder(T t) {
        instance = t;
    }

    public static <T> Factory<T> create(T t) {
        if (t != null) {
            return new InstanceHolder(t);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final T get() {
        return instance;
    }
}
