package o;

import android.webkit.ValueCallback;

import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationWebViewActivity;

/**
 * The received value is ignored; only its arrival triggers the handler.
 */
public final class TwoFactorValueCallback implements ValueCallback {
    private ResultHandler callback;
    private TwoFactorAuthenticationWebViewActivity activity;

    public TwoFactorValueCallback(ResultHandler callback, TwoFactorAuthenticationWebViewActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object ignore) {
        // The callback and activity captured at construction are passed on.
        TwoFactorAuthenticationWebViewActivity.onValueReceived(callback, activity);
    }
}
