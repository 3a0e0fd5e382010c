/*
 * A factory that builds a new SeekToHandler on every get, with no caching.
 */
package o;

import dagger.internal.Factory;

public final class SeekToProvider implements Factory {
    @Override
    public final Object get() {
        return create();
    }

    public static SeekToHandler create() {
        return new SeekToHandler();
    }
}
