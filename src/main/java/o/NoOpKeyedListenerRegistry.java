/*
 * Implements KeyedListenerRegistry by doing nothing: registrations are dropped, clear has no
 * effect, and isActive and isRegistered return false for every key.
 */
package o;

import javax.inject.Inject;

public class NoOpKeyedListenerRegistry implements KeyedListenerRegistry {
    @Inject
    public NoOpKeyedListenerRegistry() {
    }

    @Override
    public final void register(String key, KeyedListener listener) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isRegistered(String key) {
        return false;
    }
}
