/*
 * Offers one shared instance, created lazily through the holder class, whose get returns a new
 * SessionReadyHandler on every call.
 */
package o;

public final class SessionReadyProvider implements DependencyProvider {
    static final class InstanceHolder {
        private static final SessionReadyProvider INSTANCE = new SessionReadyProvider();
    }

    public static SessionReadyProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new SessionReadyHandler();
    }
}
