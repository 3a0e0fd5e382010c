/*
 * WebView value callback that ignores the Boolean it receives and starts authorization on the
 * two-factor activity with the stored response body.
 */
package o;

import android.webkit.ValueCallback;

import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationWebViewActivity;

public final class TwoFactorValueCallback implements ValueCallback<Boolean> {
    private AuthorizationResponseBody callback;
    private TwoFactorAuthenticationWebViewActivity activity;

    public TwoFactorValueCallback(AuthorizationResponseBody callback, TwoFactorAuthenticationWebViewActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Boolean ignore) {
        // Runs for any delivered value, including false or null.
        TwoFactorAuthenticationWebViewActivity.startAuthorization(callback, activity);
    }
}
