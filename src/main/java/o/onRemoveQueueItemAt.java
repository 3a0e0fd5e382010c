/*
 * Base implementation of MarketingDetailsScreen.View that displays nothing. Each view method only
 * passes a fixed label to the extraCallbackWithResult(String) hook. Where a value must be
 * returned, it returns a fixed default: null for the screen id, false for trackability and a new
 * LifecycleRegistry for the lifecycle. Labels differ from the method names here, for example
 * getDefaultImpl reports "getScreenId", so search by label when tracing calls. Almost every method
 * is final, so subclasses change behavior only through the hook or getLifecycle.
 */
package o;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class onRemoveQueueItemAt extends EmptyViewBase implements MarketingDetailsScreen.View {
    // Receives the name of each view method that is called; does nothing by default.
    public void extraCallbackWithResult(String str) {
    }

    /**
     * Creates a new registry owned by this object on each call, so observers added to one returned
     * lifecycle are not seen by the next.
     */
    public Lifecycle getLifecycle() {
        extraCallbackWithResult("getLifecycle");
        return new LifecycleRegistry(this);
    }

    /**
     * Always null; callers must cope with a missing screen id.
     */
    public final String getDefaultImpl() {
        extraCallbackWithResult("getScreenId");
        return null;
    }

    public final void asBinder(String str) {
        extraCallbackWithResult("showExpirationInfo");
    }

    public final void onMessageChannelReady(String str) {
        extraCallbackWithResult("downloadAndSetBackgroundImage");
    }

    public final void onPostMessage() {
        extraCallbackWithResult("hideProminentTextContainer");
    }

    public final void extraCallback(int i) {
        extraCallbackWithResult("setProminentInfoText");
    }

    public final void onNavigationEvent(String str) {
        extraCallbackWithResult("setHtmlContent");
    }

    public final void ICustomTabsCallback(Drawable drawable) {
        extraCallbackWithResult("setBackgroundImage");
    }

    /**
     * Despite the shared name, this two-string overload is not the hook; it reports
     * "downloadAndSetMerchantLogo" through the one-string version.
     */
    public final void extraCallbackWithResult(String str, String str2) {
        extraCallbackWithResult("downloadAndSetMerchantLogo");
    }

    public final void onRelationshipValidationResult() {
        extraCallbackWithResult("hideSummaryText");
    }

    public final void ICustomTabsCallback$Stub() {
        extraCallbackWithResult("hideMerchantLogo");
    }

    public final void ICustomTabsCallback(String str) {
        extraCallbackWithResult("setAndShowProminentText");
    }

    public final void asInterface() {
        extraCallbackWithResult("showProminentTextContainer");
    }

    /**
     * Always false after reporting "isTrackable".
     */
    public final boolean onTransact() {
        extraCallbackWithResult("isTrackable");
        return false;
    }

    public final void extraCallback(String str) {
        extraCallbackWithResult("setTitleText");
    }

    public final void extraCallbackWithResult(ModuleError moduleError, Runnable runnable) {
        extraCallbackWithResult("showRetryDialogForBusinessError");
    }

    public final void onNavigationEvent(String str, String str2) {
        extraCallbackWithResult("showRedemptionCounterLimitInfo");
    }

    public final void ICustomTabsCallback$Default() {
        extraCallbackWithResult("hideInfo");
    }

    public final void ICustomTabsCallback$Stub$Proxy() {
        extraCallbackWithResult("hideTitleAndSpacer");
    }

    public final void extraCallback(String str, String str2) {
        extraCallbackWithResult("setAnimation");
    }

    public final void setDefaultImpl() {
        extraCallbackWithResult("showContent");
    }

    public final void extraCallback(String str, int i) {
        extraCallbackWithResult("setSummaryText");
    }
}
