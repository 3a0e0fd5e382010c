package o;

/**
 * What ListenerProvider makes from its dependency; no caller reads a member of it.
 */
public final class ProvidedListener {
    final ListenerDependency dependency;

    public ProvidedListener(ListenerDependency dependency) {
        this.dependency = dependency;
    }
}
