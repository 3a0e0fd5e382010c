package common;

import android.app.Activity;

/** Finds the content layout an activity class (or one of its superclasses) declares. */
public final class ActivityViews {
    private ActivityViews() {
    }

    /** The declared layout, or null when the activity declares none. */
    public static ActivityView of(Activity activity) {
        final int layoutId = ScreenLookup.find(activity.getClass(), ScreenLookup.LAYOUTS);
        return layoutId == 0 ? null : () -> layoutId;
    }
}
