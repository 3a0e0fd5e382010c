package o;

/**
 * The owner an InjectedService is made for; no member is called.
 */
public interface ServiceOwner {
}
