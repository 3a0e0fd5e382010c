package ch.melrivel.payment.sc.ui.fragments.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.helpers.STATUS
import javax.inject.Inject
import common.AuthResultHandler
import common.CustomAppSwitchHandler
import o.DialogParamsBase

/**
 * Runs the app-switch authorization and keeps the PKCE challenge and state across recreation.
 */
class OAuthCustomAppSwitchFragment : StartAuthenticationActivityBaseFragment(), AuthResultHandler {
    @Inject
    lateinit var customAppSwitchHandler: CustomAppSwitchHandler
    private lateinit var dialogParams: DialogParamsBase
    private var codeChallenge: String? = null
    private var state: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogParams = presenter as DialogParamsBase
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the auth flow was already started and must not
        // be launched a second time.
        if (savedInstanceState == null) {
            resetLoading()
            dialogParams.fetchCodeChallenge()
        }
    }

    override fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri = customAppSwitchHandler.consumeResult(result.data)
            // A null result counts as failure; on success state and code are asserted non-null and
            // throw if either is missing.
            if (resultUri?.status == STATUS.SUCCESS) {
                resetLoading()
                dialogParams.registerUser(resultUri.code!!, resultUri.state!!)
            } else {
                val error =
                    if (resultUri?.errorCode != null) "\n\n ErrorCode: ${resultUri.errorCode}" else ""
                val errorMessage = R.string.two_factor_authentication_error_finalizing
                val runnable = Runnable {
                    RegistrationFragment.showErrorWithDetail(this, errorMessage, error)
                }
                // Skips the dialog if the fragment has been detached by the time the result
                // arrives.
                if (isAdded) {
                    activity?.runOnUiThread(runnable)
                }
            }
        }
    }

    /**
     * Saved so createAuthIntent still has the values after process or configuration recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CODE_CHALLENGE_EXTRA, codeChallenge)
        outState.putString(STATE_EXTRA, state)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) {
            return
        }
        codeChallenge = savedInstanceState.getString(CODE_CHALLENGE_EXTRA)
        state = savedInstanceState.getString(STATE_EXTRA)
    }

    override fun setPkceParams(codeChallenge: String, state: String) {
        this.codeChallenge = codeChallenge
        this.state = state
        resetLoading()
    }

    /**
     * Values may still be null if setPkceParams was never called and nothing was restored.
     */
    override fun createAuthIntent(): Intent {
        return customAppSwitchHandler.buildIntent(
            mapOf("code_challenge" to codeChallenge, "state" to state)
        )
    }

    companion object {
        private const val CODE_CHALLENGE_EXTRA = "codeChallengeExtra"
        private const val STATE_EXTRA = "stateExtra"
    }
}
