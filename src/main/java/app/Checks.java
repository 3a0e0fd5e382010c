package app;

/**
 * Kotlin's null and equality checks (o.Checks) under the name this package's callers use.
 */
public final class Checks extends o.Checks {
    private Checks() {
    }
}
