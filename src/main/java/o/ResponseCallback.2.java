/*
 * Response listener that does nothing on the two extraCallbackWithResult callbacks. On the
 * callback carrying an Object, it passes the string captured at construction to the stored
 * handler.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

final class ResponseCallback implements onRetainNonConfigurationInstance {
    private putLong.onNavigationEvent extraCallback;
    private String onNavigationEvent;

    @Override // o.onRetainNonConfigurationInstance
    public final void extraCallbackWithResult(ResponseMetaDTO responseMetaDTO) {
    }

    @Override // o.onRetainNonConfigurationInstance
    public final void extraCallbackWithResult(Throwable th, ResponseMetaDTO responseMetaDTO) {
    }

    @Override // o.onRetainNonConfigurationInstance
    public final void onMessageChannelReady(Object obj, ResponseMetaDTO responseMetaDTO) {
        // The incoming object and metadata are not used; only the string given at construction is
        // forwarded.
        this.extraCallback.extraCallbackWithResult(this.onNavigationEvent);
    }

    ResponseCallback(putLong.onNavigationEvent callback, String str) {
        this.extraCallback = callback;
        this.onNavigationEvent = str;
    }
}
