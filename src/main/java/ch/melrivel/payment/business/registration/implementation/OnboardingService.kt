package ch.melrivel.payment.business.registration.implementation

import android.os.Bundle
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.SetPinRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.TrackingEnabledInfo
import ch.melrivel.issuing.walletapp.retrofit.model.UpdateTrackingRequestInfo
import ch.melrivel.payment.ui.activities.base.BaseActivity
import common.PinEntryContract
import core.BundleKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.OnboardingService.PinStep
import o.OnboardingService.RegistrationData
import retrofit2.HttpException

/**
 * The onboarding of one screen: it keeps what the steps enter and submits the PIN with the security
 * contact and the tracking choice to the issuer; the PIN the issuer took is the one the security
 * library's PIN manager then checks. The outcome goes to the callbacks registered with the screen
 * under ACTION_REGISTRATION: REGISTRATION_FINALIZED, or the error.
 */
class OnboardingService(
        private val api: SmartphoneNetworkService,
        private val screen: BaseActivity,
        private val pinManager: PinEntryContract.PinManager
) : o.OnboardingService {
    private var registrationData = RegistrationData()
    private var pin: String? = null
    private val pinStep = PinStep { pin = it }

    override fun prepare() {
        registrationData = RegistrationData()
        pin = null
    }

    override fun getRegistrationData() = registrationData

    override fun getPinStep() = pinStep

    override fun submit() {
        val data = registrationData
        CoroutineScope(Dispatchers.Main).launch {
            try {
                check(api.setPinWithSecurityContactRegistration(SetPinRequestInfo(newPin = pin.orEmpty(), securityContactEmail = data.email)))
                pin?.let(pinManager::extraCallbackWithResult)
                check(api.registerTracking(UpdateTrackingRequestInfo(TrackingEnabledInfo.valueOf(data.trackingEnabled.name))))
            } catch (e: Exception) {
                screen.messengerCallbacks.toList().forEach { it.onError(o.OnboardingService.ACTION_REGISTRATION, null, e) }
                return@launch
            }
            val result = Bundle().apply { putSerializable(BundleKeys.RESULT_KEY, RegistrationBroadcast.REGISTRATION_FINALIZED) }
            screen.messengerCallbacks.toList().forEach { it.onResult(o.OnboardingService.ACTION_REGISTRATION, result) }
        }
    }

    private fun check(response: retrofit2.Response<*>) {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
}
