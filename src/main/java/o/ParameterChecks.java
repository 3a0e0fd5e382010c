package o;

/**
 * Kotlin's null checks (o.Checks) under the name CompositeListener and AnnotationLoader call.
 */
public final class ParameterChecks extends Checks {
    private ParameterChecks() {
    }
}
