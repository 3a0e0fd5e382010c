/*
 * Injectable holder for a thumbnail view field that callers assign after construction.
 */
package o;

import com.google.android.youtube.player.YouTubeThumbnailView;

import javax.inject.Inject;

public final class RequiresOptIn$Level {
    public YouTubeThumbnailView onNavigationEvent;

    @Inject
    public RequiresOptIn$Level() {
    }
}
