package common

import android.content.Intent
import android.net.Uri
import ch.melrivel.payment.sc.ui.helpers.STATUS

/**
 * The app switch's authorization with the bank's app (OAuth with PKCE): the intent that opens the
 * bank's app with the parameters, and the answer that the app hands back as the result's URI
 * (code and state, or an error code).
 */
class CustomAppSwitchHandler(private val configuration: TwoFactorAuthenticationConfiguration) {

    fun buildIntent(parameters: Map<String, String?>): Intent {
        val uri = Uri.Builder().scheme(configuration.appScheme()).authority(configuration.operation())
        parameters.forEach { (key, value) -> if (value != null) uri.appendQueryParameter(key, value) }
        val intent = Intent(Intent.ACTION_VIEW, uri.build())
        if (configuration.appPackage().isNotEmpty()) {
            intent.setPackage(configuration.appPackage())
        }
        return intent
    }

    /** The bank app's answer in [data]; null when it handed back none. */
    fun consumeResult(data: Intent?): AppSwitchResult? {
        val uri = data?.data ?: return null
        val code = uri.getQueryParameter("code")
        val errorCode = uri.getQueryParameter("error")
        val status = if (code != null && errorCode == null) STATUS.SUCCESS else STATUS.FAILURE
        return AppSwitchResult(status, uri.getQueryParameter("state"), code, errorCode)
    }

    class AppSwitchResult(val status: STATUS, val state: String?, val code: String?, val errorCode: String?)
}
