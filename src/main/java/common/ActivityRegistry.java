package common;

import android.app.Activity;

/**
 * Resolves screens a caller opens without depending on them directly; BaseActivity opens the
 * third-party offers setting from it when a campaign needs the user's opt-in, and the start screen
 * the next screen of a not yet activated user; the deep-link screen the start screen of a user who
 * is not yet activated.
 */
public interface ActivityRegistry {
    Class<? extends Activity> getThirdPartyOffersActivityClass();

    Class<? extends Activity> nextActivityClass();

    Class<? extends Activity> startActivityClass();
}
