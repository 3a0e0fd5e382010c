package o;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

/**
 * Pairs an option with the type-check state and override helper derived from it.
 */
public final class getSessionConfig implements onCaptureResult {
    private final addRequestOption onNavigationEvent;
    private final OverridingUtil extraCallbackWithResult;
    private final package_info ICustomTabsCallback;

    public getSessionConfig(addRequestOption option) {
        // Uses a fixed default info when none is supplied.
        this(option, package_info.onMessageChannelReady.ICustomTabsCallback);
    }

    private getSessionConfig(addRequestOption option, package_info info) {
        getContentInsetLeft.onMessageChannelReady(option, "");
        getContentInsetLeft.onMessageChannelReady(info, "");
        this.onNavigationEvent = option;
        this.ICustomTabsCallback = info;
        // The override helper is built once here from the option and reused for every call.
        OverridingUtil util = OverridingUtil.onNavigationEvent(option);
        getContentInsetLeft.extraCallbackWithResult(util, "");
        this.extraCallbackWithResult = util;
    }

    @Override // o.onCaptureResult
    public final addRequestOption onMessageChannelReady() {
        return this.onNavigationEvent;
    }

    @Override // o.onCaptureResult
    public final OverridingUtil extraCallbackWithResult() {
        return this.extraCallbackWithResult;
    }

    /**
     * Checks the two types using a state built with its first flag true; the other check differs
     * only in that flag and the final check called.
     */
    @Override // o.onCaptureResult
    public final boolean onNavigationEvent(ShareTarget$RequestMethod method, ShareTarget$RequestMethod other) {
        getContentInsetLeft.onMessageChannelReady(method, "");
        getContentInsetLeft.onMessageChannelReady(other, "");
        addRequestOption option = this.onNavigationEvent;
        // Fresh state per call, so no state carries over between checks.
        TypeCheckerState state = CameraEventCallbacks$ComboCameraEventCallback.onNavigationEvent(true, false, null, this.ICustomTabsCallback, option, 6);
        onRepeating first = method.onRelationshipValidationResult();
        onRepeating second = other.onRelationshipValidationResult();
        getContentInsetLeft.onMessageChannelReady(state, "");
        getContentInsetLeft.onMessageChannelReady(first, "");
        getContentInsetLeft.onMessageChannelReady(second, "");
        return TrustedWebActivityServiceConnection.extraCallback(TrustedWebActivityServiceConnection.extraCallbackWithResult_3, state, (Camera2CameraControlImpl) first, (Camera2CameraControlImpl) second);
    }

    /**
     * Same inputs as above but with the first state flag false and a different final check.
     */
    @Override // o.onCaptureResult
    public final boolean ICustomTabsCallback(ShareTarget$RequestMethod method, ShareTarget$RequestMethod other) {
        getContentInsetLeft.onMessageChannelReady(method, "");
        getContentInsetLeft.onMessageChannelReady(other, "");
        addRequestOption option = this.onNavigationEvent;
        TypeCheckerState state = CameraEventCallbacks$ComboCameraEventCallback.onNavigationEvent(false, false, null, this.ICustomTabsCallback, option, 6);
        onRepeating first = method.onRelationshipValidationResult();
        onRepeating second = other.onRelationshipValidationResult();
        getContentInsetLeft.onMessageChannelReady(state, "");
        getContentInsetLeft.onMessageChannelReady(first, "");
        getContentInsetLeft.onMessageChannelReady(second, "");
        return TrustedWebActivityServiceConnection.onNavigationEvent(state, (Camera2CameraControlImpl) first, (Camera2CameraControlImpl) second);
    }
}
