/*
 * Runs a two-factor authorization and returns a token to the caller as the activity result.
 * onCreate asks the authorization service to start an authorization for the request type given in
 * the launching intent. On success, handleAuthorizationResponse either switches to an external app
 * or opens the web view activity, both with request code 200, and starts a timeout timer.
 * onActivityResult cancels that timer, checks the stored deadline and exchanges the returned
 * redirect value for a token through requestToken, then finishes with the token or an error
 * screen. The uuid, response type, code challenge, request type and deadline live in fields and
 * are saved across recreation, so a result can still be handled after it.
 */
package ch.melrivel.payment.sc.ui.activities.twofactorauthorization

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import ch.melrivel.payment.ui.activities.base.BaseActivity

import java.util.Collections

import javax.inject.Inject

import app.LoadingDialog
import o.ContentLayout
import o.AppSwitchHelper
import o.AuthorizationResponseBody as AuthorizationResponse
import common.DemoModeHelper
import common.EncryptedPreferencesManager
import o.ResultActivity
import o.AuthorizationService.ResultCallback
import common.ScreenInfo
import o.SettingKey
import o.TokenResponse as TokenResult
import common.TwoFactorAuthenticationConfiguration
import o.AuthorizationService as TwoFactorAuthenticationService

@ContentLayout(layoutId = R.layout.activity_transparent)
class TwoFactorAuthenticationActivity : BaseActivity(), ScreenInfo {

    companion object {
        // Request types whose token is returned with a "Bearer " prefix
        private val bearerRequestTypes = Collections.singletonList(AuthorizationRequestType.PIN_RESET)

        /**
         * Puts the token under the "jwt_token" extra with RESULT_OK. For a PIN_RESET request with
         * token abc the caller gets "Bearer abc"; any other type gets abc. requestType must
         * already be set, which onCreate does before starting the flow.
         */
        internal fun TwoFactorAuthenticationActivity.finishWithToken(token: String) {
            val intent = Intent()
            val tokenToReturn =
                    if (bearerRequestTypes.contains(requestType)) "Bearer $token" else token
            intent.putExtra("jwt_token", tokenToReturn)
            setResult(RESULT_OK, intent)
            finish()
        }

        /**
         * The error screen is started before this activity finishes, so the user lands on it
         * rather than on the caller.
         */
        internal fun TwoFactorAuthenticationActivity.showErrorAndFinish(errorMessage: String) {
            showErrorScreen(errorMessage)
            finish()
        }

        /**
         * Opens ResultActivity in error mode with the fixed error title, the given message as its
         * subtitle and a single button label.
         */
        private fun TwoFactorAuthenticationActivity.showErrorScreen(errorMessage: String) {
            val intent = Intent(this, ResultActivity::class.java)

            val bundle = Bundle()
            bundle.putBoolean("ResultActivityError", true)
            bundle.putString("ResultActivityTitle", getString(R.string.two_factor_authentication_error_title))
            bundle.putString("ResultActivitySubtitle", errorMessage)
            bundle.putString("ResultActivityButton", getString(R.string.pkapp_P2_1_Pay_06_2))

            intent.putExtras(bundle)
            startActivity(intent)
        }

        internal fun TwoFactorAuthenticationActivity.handleAuthorizationResponse(authorizationResponse: AuthorizationResponse) {
            // The uuid is kept for requestToken when the result arrives and is saved
            // across recreation.
            authorizationUuid = authorizationResponse.authorizationUuid

            // With app switch enabled, the external app gets the authorization parameters as
            // separate extras; otherwise the whole response is passed to the web view activity.
            if (twoFactorAuthenticationConfiguration.isAppSwitchEnabled()) {
                val schema = twoFactorAuthenticationConfiguration.appScheme()
                val packageName = twoFactorAuthenticationConfiguration.appPackage()
                val storeListing = twoFactorAuthenticationConfiguration.storePackage()

                // A non-empty configured package targets that app directly; an empty one goes
                // through the fallback builder, which also gets the store listing. Either builder
                // may return null.
                val appToStartIntent: Intent? =
                        if (packageName.isNotEmpty()) appSwitchHelper.buildAppIntent(this, schema, packageName)
                        else appSwitchHelper.buildFallbackIntent(this, schema, storeListing)

                // Clears any flags the helper set before the launch; the safe call skips a null
                // intent, which the check below handles.
                appToStartIntent?.flags = 0

                // No intent means there is nothing to switch to, so the flow ends with the
                // not-installed message instead of waiting for a result.
                if (appToStartIntent == null) {
                    val errorMessage = getString(R.string.two_factor_authentication_app_not_install)
                    showErrorScreen(errorMessage)
                    finish()
                    return
                }

                // Besides the configured schema and operation, these are the OAuth-style
                // parameters from the response; the result's "state" extra is read back in
                // onActivityResult.
                appToStartIntent.putExtra("schema", twoFactorAuthenticationConfiguration.schema())
                appToStartIntent.putExtra("operation", twoFactorAuthenticationConfiguration.operation())
                appToStartIntent.putExtra("scope", authorizationResponse.scope)
                appToStartIntent.putExtra("response_type", authorizationResponse.responseType)
                appToStartIntent.putExtra("client_id", authorizationResponse.clientId)
                appToStartIntent.putExtra("code_challenge", authorizationResponse.codeChallenge)
                appToStartIntent.putExtra("code_challenge_method", authorizationResponse.codeChallengeMethod)
                appToStartIntent.putExtra("state", authorizationResponse.state)
                appToStartIntent.putExtra("redirect_uri", authorizationResponse.redirectUri)
                appToStartIntent.putExtra("nonce", authorizationResponse.nonce)

                appToStartIntent.extras
                // Both branches use request code 200, the only code onActivityResult accepts as
                // success, and start the timer after launching, so the deadline covers the time
                // spent in the other screen.
                launchForResult(appToStartIntent, 200, null, false)
                timer = createTimeoutTimer().start()
            } else {
                val intent = Intent(this, TwoFactorAuthenticationWebViewActivity::class.java)
                intent.putExtra("authorization_response", authorizationResponse)
                launchForResult(intent, 200, null, false)
                timer = createTimeoutTimer().start()
            }

        }

        /**
         * Shows the progress dialog while the authorization is being prepared or completed; it
         * is not shown over one already up (the app switch's).
         */
        internal fun TwoFactorAuthenticationActivity.prepareAuthorization() {
            presentDialog(LoadingDialog(this).setMessage(R.string.two_factor_authentication_in_progress))
        }

        /**
         * The response type is later used as the extra name under which the redirect value is read
         * from the result.
         */
        internal fun TwoFactorAuthenticationActivity.setResponseType(responseType: String) {
            this.responseType = responseType
        }

        /**
         * Passed unchanged to requestToken; null is allowed.
         */
        internal fun TwoFactorAuthenticationActivity.setCodeChallenge(codeChallenge: String?) {
            this.codeChallenge = codeChallenge
        }
    }

    /**
     * Set from the authorization response; onActivityResult treats a null uuid as a failed result.
     */
    private var authorizationUuid: String? = null
    private var responseType: String? = null
    private var codeChallenge: String? = null

    /**
     * timeoutMillis is the timer's absolute wall-clock deadline. It is saved across recreation,
     * while the timer itself is not.
     */
    private var timer: CountDownTimer? = null
    private var timeoutMillis: Long? = null

    /**
     * Set from the "type" extra or the saved state; valueOf throws if the name is not an
     * AuthorizationRequestType constant.
     */
    private lateinit var requestType: AuthorizationRequestType

    @Inject
    lateinit var encryptedPreferencesManager: EncryptedPreferencesManager

    @Inject
    lateinit var demoModeHelper: DemoModeHelper

    @Inject
    lateinit var twoFactorAuthenticationService: TwoFactorAuthenticationService

    @Inject
    lateinit var twoFactorAuthenticationConfiguration: TwoFactorAuthenticationConfiguration

    @Inject
    lateinit var appSwitchHelper: AppSwitchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is released only below Android O; from O on, the requested orientation is
        // left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }

        // In demo mode only a warning is shown, and its callback finishes the activity. The rest
        // of onCreate is skipped, so requestType stays unset.
        if (demoModeHelper.isDemoMode) {
            val demoModeMessage = getString(R.string.pkapp_demomode_text_functionalityNotAvailable)
            dialogHelperLazy.get().showWarning(this, demoModeMessage, Runnable { this.finish() })
            return
        }

        // With app switch, the loading dialog also gets stepCount as its progress maximum;
        // otherwise prepareAuthorization shows the plain dialog.
        if (twoFactorAuthenticationConfiguration.isAppSwitchEnabled()) {
            val loadingDialog = LoadingDialog(this)
            loadingDialog.progressMax = stepCount
            loadingDialog.setMessage(R.string.two_factor_authentication_in_progress)
            presentDialog(loadingDialog)
        } else {
            prepareAuthorization()
        }

        // Only a fresh start begins an authorization. After recreation the saved fields are
        // restored and the pending result arrives through onActivityResult.
        if (savedInstanceState == null) {
            val callback = object : ResultCallback<AuthorizationResponse> {
                override fun onSuccess(result: AuthorizationResponse) {
                    setResponseType(result.responseType)
                    setCodeChallenge(result.codeChallenge)
                    handleAuthorizationResponse(result)
                }

                // The numeric error from the service is ignored in favour of a fixed
                // initialization message.
                override fun onError(errorMessage: Int) {
                    showErrorAndFinish(getString(R.string.two_factor_authentication_error_initializing))
                }
            }
            // The launching intent must carry "type"; a missing extra throws at the !! before any
            // request is made.
            requestType = AuthorizationRequestType.valueOf(intent.getStringExtra("type")!!)
            twoFactorAuthenticationService.startAuthorization("CLIENT_ID_PLACEHOLDER", requestType, callback)
        } else {
            authorizationUuid = savedInstanceState.getString("authorizationUuid")
            responseType = savedInstanceState.getString("responseType")
            requestType = AuthorizationRequestType.valueOf(savedInstanceState.getString("requestType")!!)
            codeChallenge = savedInstanceState.getString("codeChallenge")
            timeoutMillis = savedInstanceState.getLong("timeoutMillis")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("authorizationUuid", authorizationUuid)
        outState.putString("responseType", responseType)
        outState.putString("codeChallenge", codeChallenge)
        // requestType may be unset, as after the demo-mode return, so it is saved only once
        // initialized; a null timeoutMillis is not written at all.
        if (this::requestType.isInitialized) outState.putString("requestType", requestType.toString())
        timeoutMillis?.let { outState.putLong("timeoutMillis", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled on every result, so the timer's onFinish no longer fires for a flow that has
        // already returned.
        timer?.cancel()

        // A result arriving after the deadline is rejected even if it succeeded. With a 60000 ms
        // timeout started at time t, a result at t + 60001 shows the timeout screen.
        timeoutMillis?.let {
            if (it < System.currentTimeMillis()) {
                showErrorScreen(getString(R.string.two_fa_timeout))
                finish()
                return
            }
        }

        // Success needs RESULT_OK, request code 200, a non-null extra named by responseType and a
        // known uuid; all four are checked before the !! reads below.
        if (resultCode == RESULT_OK && requestCode == 200 && data?.getStringExtra(responseType) != null && authorizationUuid != null) {
            prepareAuthorization()
            data.extras
            val redirectURL = data.getStringExtra(responseType)!!
            val authUuid = authorizationUuid!!
            val state = data.getStringExtra("state")
            // Sends the uuid, the stored identifier if one exists, the redirect value, the code
            // challenge and the returned state. Both callbacks dismiss the progress dialog before
            // finishing.
            twoFactorAuthenticationService.requestToken(
                    authUuid,
                    encryptedPreferencesManager.getUuid(SettingKey.Identifiers.uuidKey)?.toString(),
                    redirectURL, codeChallenge, state, object : ResultCallback<TokenResult> {
                override fun onSuccess(result: TokenResult) {
                    dismissCurrentDialog()
                    finishWithToken(result.token)
                }

                override fun onError(errorMessage: Int) {
                    dismissCurrentDialog()
                    showErrorAndFinish(getString(errorMessage))
                }
            })
        } else if (data != null && resultCode == RESULT_CANCELED && data.getBooleanExtra("canceled", false)) {
            dismissCurrentDialog()
            data.extras
            finish()
        } else {
            dismissCurrentDialog()

            // Every other outcome, including a null data intent, shows the finalizing error, with
            // an "ErrorCode" suffix when the result has an "error" extra.
            var errorCode = ""
            data?.getStringExtra("error")?.let {
                errorCode = "\n\n ErrorCode: $it"
            }
            data?.extras
            showErrorScreen(getString(R.string.two_factor_authentication_error_finalizing) + errorCode)
            finish()
        }
    }

    /**
     * Each call moves the deadline to now plus the configured timeout and returns an unstarted
     * timer that fires once after that span.
     */
    private fun createTimeoutTimer(): CountDownTimer {
        val timeout = twoFactorAuthenticationConfiguration.timeout().toLong()
        timeoutMillis = System.currentTimeMillis() + timeout
        return TimeoutTimer(timeout, this)
    }

    /**
     * Cancelling here keeps a running timer from calling into a destroyed activity.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun screenName(): String? = null

    override fun hasScreenName(): Boolean = false

    /**
     * The interval equals the total length, so onTick does nothing and only onFinish matters.
     */
    private class TimeoutTimer(milis: Long, private val activity: TwoFactorAuthenticationActivity) : CountDownTimer(milis, milis) {
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() {
            // finishActivity on request code 200 runs only in web view mode. In app-switch mode
            // the other app is left alone, and only this activity ends with the timeout error.
            if (!activity.twoFactorAuthenticationConfiguration.isAppSwitchEnabled()) {
                activity.finishActivity(200);
            }
            activity.showErrorAndFinish(activity.getString(R.string.two_fa_timeout))
        }
    }
}
