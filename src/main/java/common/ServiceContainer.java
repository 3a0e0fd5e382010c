package common;

/**
 * The service container that ProvidedServicesModule's hidden accessor returns: its registry and the
 * registry's key table (the table is not in the tree).
 */
public class ServiceContainer {
    public static Object[] keys;

    public Registry registry;

    public interface Registry {
        Object lookup(Object key);
    }
}
