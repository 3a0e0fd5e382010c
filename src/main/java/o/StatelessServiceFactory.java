package o;

import app.DependencyFactory;

/**
 * Singleton factory via holder idiom; get() returns a new StatelessService each time.
 */
public final class StatelessServiceFactory implements DependencyFactory {
    static final class InstanceHolder {
        private static final StatelessServiceFactory INSTANCE = new StatelessServiceFactory();
    }

    public static StatelessServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new StatelessService();
    }
}
