package common;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

/**
 * A navigation screen with its toolbar that shows its screens as fragments: the fragment on show
 * and whether the screen itself is tracked can be asked of it.
 */
public abstract class ToolbarActivity extends NavigationBaseActivity {

    /** The fragment on show; none unless the screen says which. */
    public Fragment getCurrentFragment() {
        return null;
    }

    /** Whether the screen is tracked under its own name; screens whose fragments track themselves turn it off. */
    public boolean isTrackingEnabled() {
        return true;
    }
}
