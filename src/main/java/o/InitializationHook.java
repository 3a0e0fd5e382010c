package o;

public final class InitializationHook implements Hook {
    /**
     * Both arguments are checked for null before initialize is called at construction.
     */
    public InitializationHook(Initializable initializable, Iterable<? extends Object> iterable) {
        Checks.checkNotNull(initializable, "");
        Checks.checkNotNull(iterable, "");
        initializable.initialize();
    }
}
