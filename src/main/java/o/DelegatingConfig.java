package o;

import java.util.List;

/**
 * Config that forwards reads to delegate(). It produces new instances through withDelegate rather
 * than changing itself.
 */
public abstract class DelegatingConfig extends getCameraXConfig {
    @Override
    public ShareTarget$RequestMethod onMessageChannelReady(addRequestOption configuration) {
        // These casts hold only if withDelegate returns an instance of the requested type.
        return (ShareTarget$RequestMethod) resolve(configuration);
    }

    @Override
    public onRepeating onNavigationEvent(addRequestOption configuration) {
        return (onRepeating) resolve(configuration);
    }

    @Override
    public final insertAllOptions onPostMessage() {
        return delegate().onPostMessage();
    }

    @Override
    public final List<getMutableConfig> getMutableConfigs() {
        return delegate().getMutableConfigs();
    }

    @Override
    public boolean onMessageChannelReady() {
        return delegate().onMessageChannelReady();
    }

    @Override
    public final onPostMessageServiceConnected extraCallback() {
        return delegate().extraCallback();
    }

    @Override
    public getSessionCaptureCallback getSessionCaptureConfig() {
        return delegate().getSessionCaptureConfig();
    }

    /**
     * The option transforms the current delegate, and the result is wrapped as a new config.
     * delegate() must be a Camera2CameraControlImpl, or the cast fails.
     */
    public getCameraXConfig resolve(addRequestOption option) {
        getContentInsetLeft.onMessageChannelReady(option, "");
        ShareTarget$RequestMethod method = option.onMessageChannelReady((Camera2CameraControlImpl) delegate());
        getContentInsetLeft.ICustomTabsCallback(method);
        // Returns a new config; this instance is left as it was.
        return (getCameraXConfig) withDelegate((getCameraXConfig) method);
    }

    protected abstract getCameraXConfig delegate();

    public abstract DelegatingConfig withDelegate(getCameraXConfig configuration);
}
