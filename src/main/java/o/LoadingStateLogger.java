/*
 * Turns each loading-state callback into a call to onPostMessage with the callback's own name. The
 * hook is empty here, so a subclass overrides it to see which states were shown and in what order.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class LoadingStateLogger implements ViewStateHolder.LoadingStateListener {

    @Override
    public final void showLoadingFailed() {
        onPostMessage("showLoadingFailed");
    }
    @Override
    public final void showLoadingInProgress() {
        onPostMessage("showLoadingInProgress");
    }
    @Override
    public final void showLoadingFailedDueToOffline() {
        onPostMessage("showLoadingFailedDueToOffline");
    }
    @Override
    public final void showLoadedContent() {
        onPostMessage("showLoadedContent");
    }
    @Override
    public final void showLoadingFailedDueToUnexpectedResponse() {
        onPostMessage("showLoadingFailedDueToUnexpectedResponse");
    }
    @Override
    public final void showLoadingFailedDueToCertIssue() {
        onPostMessage("showLoadingFailedDueToCertIssue");
    }
    @Override
    public final void showNotAvailableInDemoMode() {
        onPostMessage("showNotAvailableInDemoMode");
    }

    /**
     * Empty on purpose; every final callback above, and getLifecycle, routes its name here.
     */
    protected void onPostMessage(String str) {
    }

    @Override
    public Lifecycle getLifecycle() {
        onPostMessage("getLifecycle");
        // A new LifecycleRegistry is built on each call, so two calls never return the same
        // lifecycle.
        return new LifecycleRegistry(this);
    }
}
