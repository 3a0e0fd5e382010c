/*
 * Injectable ScreenCallbacks whose shown, reset and hidden callbacks all do nothing, for places
 * that require callbacks but need no reaction.
 */
package app;

import javax.inject.Inject;

public class NoOpScreenCallbacks implements ScreenCallbacks {
    @Override // app.ScreenCallbacks
    public void onShown() {
    }

    @Override // app.ScreenCallbacks
    public void onReset() {
    }

    @Override // app.ScreenCallbacks
    public void onHidden() {
    }

    @Inject
    public NoOpScreenCallbacks() {
    }
}
