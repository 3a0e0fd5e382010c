/*
 * Provides one shared factory through getInstance, whose get builds a new SimpleDependency on
 * every call.
 */
package app;

import dagger.internal.Factory;

public final class SimpleDependencyFactory implements Factory {
    public static SimpleDependencyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new SimpleDependency();
    }

    // Holds the shared instance, created on first use.
    static final class InstanceHolder {
        /**
         * The JVM's class initialization guards this single creation, so no locking is needed.
         */
        private static final SimpleDependencyFactory INSTANCE = new SimpleDependencyFactory();
    }
}
