package o;

/**
 * The payment module's services as the payment data builder needs them, and the registry's
 * services by key, which the favourites list reads.
 */
public abstract class ServiceRegistry {
    /** The registry's keys; they come with the hidden lookup's classes, which are not in the tree. */
    public static Object[] KEYS;

    public Services services;

    public abstract Object getPaymentStarter();

    public abstract Object getPaintHolder();

    /** The registered services. */
    public interface Services {
        Object lookup(Object key);
    }
}
