/*
 * Starts an external app switch to obtain a token. When the switch returns successfully, it hands
 * the token, device id and flow to the authentication host. createIntent readies the launch state
 * before building the intent from the injected handler. onActivityResult maps the returned data
 * back through the same handler.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import ch.melrivel.payment.R
import common.AppSwitchHandler
import common.AuthenticationHost
import common.CustomAppSwitchTokenHandler
import common.LanguageHelper
import java.util.Locale
import javax.inject.Inject

class CustomAppSwitchTokenFragment :
    StartAuthenticationActivityBaseFragment(),
    AppSwitchHandler {

    @Inject
    lateinit var customAppSwitchTokenHandler: CustomAppSwitchTokenHandler

    private lateinit var host: AuthenticationHost

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is captured at attach so it is ready when the activity result arrives later.
        host = requireHost()
    }

    override fun createIntent(): Intent {
        val handler = customAppSwitchTokenHandler
        val context = requireContext()
        prepareForLaunch()
        markLaunchStarted()
        return handler.createIntent(context)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any result code other than RESULT_OK, or a null outcome from the handler, ends here with
        // no navigation.
        if (result.resultCode == Activity.RESULT_OK) {
            customAppSwitchTokenHandler.takeOutcome(result.data)?.run {
                val locale = LanguageHelper.getLocale(requireContext())
                // The default locale is set from the app language before the session is saved and
                // navigation starts.
                Locale.setDefault(locale)
                saveSession()
                host.navigateToAuthentication(
                    token,
                    deviceId,
                    flow,
                )
            }
        }
    }

    override fun onNoAccountAvailable() {
        sendNegativeResult(R.string.registration_error_no_melrivel_account_available)
    }
}
