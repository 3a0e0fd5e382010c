package o;

import android.content.Intent;

/**
 * Builds the intent that opens the navigation (home); the caller sets its target.
 */
public final class NavigationIntents {
    private NavigationIntents() {
    }

    public static Intent create() {
        return new Intent();
    }
}
