package o;

/**
 * Registry of listeners by key.
 */
public interface KeyedListenerRegistry {
    void register(String key, KeyedListener listener);

    boolean isActive();

    void clear();

    boolean isRegistered(String key);
}
