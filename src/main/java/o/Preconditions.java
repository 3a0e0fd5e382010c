package o;

/**
 * Kotlin's null and equality checks (o.Checks) under the name this package's callers use.
 */
public final class Preconditions extends Checks {
    private Preconditions() {
    }
}
