package o;

/**
 * The options an InjectedService is made with; no member is called.
 */
public interface ServiceOptions {
}
