package o

import android.os.Bundle
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.sc.business.helpers.backendclients.GeneralBackendClient
import common.KnownUserView
import common.PhoneNumberCallback
import common.PinEntryContract
import common.Presenter
import common.RegistrationConfiguration
import common.RegistrationView
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The white-label enrolment's presenter (the registration process screen's createPresenter): the
 * phone number and SMS code steps' checks at the white-label backend, reported to the step attached.
 * A sign-up session uses the registration endpoints, a sign-in session the re-boarding ones; the
 * two are not mixed within one flow. The phone number is checked with the configured issuer, and
 * the check sends the SMS code.
 */
class RegistrationService internal constructor(
    private val backendClient: GeneralBackendClient,
    private val configuration: RegistrationConfiguration,
    private val pinManager: PinEntryContract.PinManager,
) : Presenter {

    private var view: RegistrationView? = null
    private var reboarding = false

    override fun attachView(view: RegistrationView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    fun init(savedInstanceState: Bundle?) {
        reboarding = savedInstanceState?.getBoolean(KEY_REBOARDING) ?: false
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_REBOARDING, reboarding)
    }

    /** The session's backend calls follow the flow chosen: re-boarding for a sign-in, registration otherwise. */
    fun startSession(registrationType: RegistrationType) {
        reboarding = registrationType.isSignIn
    }

    /** A number taken goes on with it (phone number steps) or completes the step; a refused one is closed. */
    fun submitPhoneNumber(phoneNumber: String) {
        checkPhoneNumber(phoneNumber).enqueue(
            StepCallback(
                onSuccess = { (it as? PhoneNumberCallback)?.onProceed() ?: it.onStepCompleted() },
                onRefused = {
                    (it as? PhoneNumberCallback)?.onClosed()
                        ?: (it as? KnownUserView)?.onClosed()
                        ?: it.onError(R.string.registration_error_phone_number_wrong)
                },
            ),
        )
    }

    fun verifySmsCode(code: String) {
        val request = OtpVerificationRequest(code)
        val call = if (reboarding) backendClient.reboardingVerifyOtp(request) else backendClient.onboardingVerifyOtp(request)
        call.enqueue(
            StepCallback(
                onSuccess = { it.onStepCompleted() },
                onRefused = { (it as? SmsCodeView)?.onInvalidSmsCode() ?: it.onError(R.string.registration_error_sms_input_wrong) },
            ),
        )
    }

    /** Checking the number again sends a new SMS code. */
    fun resendSms(phoneNumber: String) {
        checkPhoneNumber(phoneNumber).enqueue(
            StepCallback(
                onSuccess = { it.onStepCompleted() },
                onRefused = { it.onError(R.string.registration_error_phone_number_wrong) },
            ),
        )
    }

    /**
     * The PIN steps: the PIN goes to the security library's PIN manager and the device's credential
     * is registered in the session's flow; a refused one is the step's error.
     */
    fun registerPin(pin: String) {
        pinManager.extraCallbackWithResult(pin)
        val request = CredentialRegistrationRequest()
        val call = if (reboarding) backendClient.reboardingRegisterCredentials(request) else backendClient.onboardingRegisterCredentials(request)
        call.enqueue(
            StepCallback(
                onSuccess = { it.onStepCompleted() },
                onRefused = { it.onError(R.string.registration_error_invalid_credentials) },
            ),
        )
    }

    /** The re-boarding with a PIN reset: the new PIN, and the device kept by the reset registered again. */
    fun registerWithNewPin(pin: String, deviceUuid: String?, devicePassword: String?) {
        pinManager.extraCallbackWithResult(pin)
        backendClient.reboardingRegisterWithNewPin(UuidRegistrationRequest(deviceUuid, devicePassword)).enqueue(
            StepCallback(
                onSuccess = { it.onStepCompleted() },
                onRefused = { it.onError(R.string.registration_error_invalid_credentials) },
            ),
        )
    }

    private fun checkPhoneNumber(phoneNumber: String): Call<Void> {
        val request = PhoneNumberCheckRequest(phoneNumber)
        return if (reboarding) {
            backendClient.reboardingCheckPhoneNumber(configuration.issuerId, request)
        } else {
            backendClient.onboardingCheckPhoneNumber(configuration.issuerId, request)
        }
    }

    /**
     * Reports an answer to the step attached when it arrives: a refusal (a client error) as the
     * step's own, a blocked user, maintenance, any other failure as technical, no answer as a
     * network error.
     */
    private inner class StepCallback<T>(
        private val onSuccess: (RegistrationView) -> Unit,
        private val onRefused: (RegistrationView) -> Unit,
    ) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val view = view ?: return
            when {
                response.isSuccessful -> onSuccess(view)
                response.code() == HttpURLConnection.HTTP_FORBIDDEN -> view.onBlocked()
                response.code() == HttpURLConnection.HTTP_UNAVAILABLE -> view.onMaintenance()
                response.code() in 400..499 -> onRefused(view)
                else -> view.onTechnicalError()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            val view = view ?: return
            if (t is IOException) view.onNetworkError() else view.onTechnicalError()
        }
    }

    companion object {
        private const val KEY_REBOARDING = "registrationReboarding"
    }
}
