/*
 * Factory with one shared instance, created on first access through the holder class, that builds
 * a fresh ContentHolder on every get().
 */
package o;

import dagger.internal.Factory;

public final class ContentFactory implements Factory {

    static final class Holder {
        private static final ContentFactory INSTANCE = new ContentFactory();
    }

    public static ContentFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final ContentHolder get() {
        return new ContentHolder();
    }
}
