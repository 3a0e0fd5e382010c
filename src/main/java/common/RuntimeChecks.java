package common;

/**
 * Kotlin's null and equality checks (o.Checks) under the name this package's callers use.
 */
public final class RuntimeChecks extends o.Checks {
    private RuntimeChecks() {
    }
}
