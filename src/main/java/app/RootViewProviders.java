package app;

/**
 * Finds the RootViewProvider of a fragment.
 */
public final class RootViewProviders {
    private RootViewProviders() {
    }

    /** The fragment itself when it provides its root view, else null. */
    public static RootViewProvider find(Object fragment) {
        return fragment instanceof RootViewProvider ? (RootViewProvider) fragment : null;
    }
}
