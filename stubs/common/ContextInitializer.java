package common;

import android.content.Context;

/**
 * Stand-in for the per-context initialisation of a vendor runtime library that no registry serves
 * (BaseActivity calls it for the application and for each base context before using them, with an
 * empty configuration). The stand-in initialises nothing.
 */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void initialize(Context context, String configuration) {
    }
}
