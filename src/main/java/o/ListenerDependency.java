package o;

/**
 * What a ProvidedListener is made with; no member is called.
 */
public interface ListenerDependency {
}
