package o;

/**
 * The dependency that NewInstanceProvider creates anew on each call.
 */
public final class ProvidedDependency {
    public ProvidedDependency() {
    }
}
