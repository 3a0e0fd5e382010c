package common;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the plain intents the screens start one another with.
 */
public final class IntentFactory {
    public IntentFactory() {
    }

    /** An empty intent; the caller sets its target. */
    public static Intent create() {
        return new Intent();
    }

    /** An empty intent; the caller sets its target. */
    public static Intent createIntent() {
        return new Intent();
    }

    /** An empty intent; the caller sets its target. */
    public static Intent newIntent() {
        return new Intent();
    }

    /** An intent for the given activity class. */
    public static Intent createIntent(Context context, Class<?> target) {
        return new Intent(context, target);
    }
}
