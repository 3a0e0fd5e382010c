package common

import android.webkit.ValueCallback
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationWebViewActivity
import o.AuthorizationResponseBody

/**
 * Starts the two-factor authorization in the web view once its cookies are removed.
 */
class CookieRemovalCallback(
    private val authorizationRequest: AuthorizationResponseBody,
    private val activity: TwoFactorAuthenticationWebViewActivity
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        TwoFactorAuthenticationWebViewActivity.startAuthorization(authorizationRequest, activity)
    }
}
