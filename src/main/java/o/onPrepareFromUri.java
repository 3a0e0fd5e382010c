/*
 * Silent implementation of setCallback.extraCallback in which every method has an empty body. It
 * also overrides the base class name hook with an empty final method, so the inherited
 * MarketingDetailsScreen.View methods do nothing either, and the class is final so that cannot be
 * changed.
 */
package o;

public final class onPrepareFromUri extends onRemoveQueueItemAt implements setCallback.extraCallback {
    @Override
    public final void onNavigationEvent() {
    }

    @Override
    public final void onNavigationEvent(boolean z) {
    }

    @Override
    public final void ICustomTabsCallback() {
    }

    @Override
    public final void extraCallbackWithResult() {
    }

    @Override
    public final void extraCallback(boolean z) {
    }

    @Override
    public final void extraCallback() {
    }

    @Override
    public final void ICustomTabsService() {
    }

    @Override
    public final void mayLaunchUrl() {
    }

    @Override
    public final void extraCallbackWithResult(String str) {
    }

    @Override
    public final void extraCommand() {
    }

    @Override
    public final void getInterfaceDescriptor() {
    }

    @Override
    public final void onPause() {
    }
}
