package core;

import android.animation.LayoutTransition;

import javax.inject.Inject;

/**
 * The layout transition a content-loading screen fades its progress, error and content views with:
 * a short fade.
 */
public class FastFadeTransition extends LayoutTransition {
    private static final long DURATION_MS = 150L;

    @Inject
    public FastFadeTransition() {
        setDuration(DURATION_MS);
    }
}
