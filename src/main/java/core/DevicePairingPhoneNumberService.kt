package core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import ch.melrivel.issuing.walletapp.model.MobileNumberVerificationResponse
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberTANVerificationRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberVerificationRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberVerificationResponseInfo
import ch.melrivel.payment.business.registration.implementation.devicepairing.PhoneNumberPairingBroadcast
import common.EncryptedPreferencesManager
import java.util.UUID
import kotlinx.coroutines.launch
import o.AppLogger
import o.SettingKey

/**
 * The device pairing's phone check (the token verification's devicePairingService): requestToken
 * starts a verification of the stored mobile number at the issuer (verifyMobileNumber), which has
 * the issuer send an SMS code; submitToken sends the code the user entered for that order
 * (verifyMobileNumberTAN). The outcome goes to the listener on the "DevicePairingService" channel,
 * as o.DevicePairingManager's callbacks broadcast it: the started verification as
 * DEVICE_INFORMATION_RESULT with the response (DEVICE_INFORMATION_ERROR when it fails), the
 * accepted code as TOKEN_VALIDATION_SUCCESS, a refused code as TOKEN_VALIDATION_ERROR with the
 * issuer's error. A cancelled entry sends nothing.
 */
class DevicePairingPhoneNumberService(
    private val service: SmartphoneNetworkService,
    private val preferences: EncryptedPreferencesManager,
    private val owner: LifecycleOwner,
    private val listener: PairingListener,
) : PhoneNumberService {

    /** The verification order the SMS code belongs to; cleared once the code is accepted. */
    private var orderUuid: UUID? = null

    override fun requestToken() {
        // The stored number is sent without spaces; without one the issuer takes the customer's.
        val number = preferences.get(SettingKey.PhoneNumber)?.replace(" ", "")?.takeIf { it.isNotEmpty() }
        listener.requestCode(owner, TAG, "Requesting the mobile number verification failed.",
            { service.verifyMobileNumber(MobileNumberVerificationRequestInfo(number)) }) {
            orderUuid = it.orderUuid
            verificationResponse(it)
        }
    }

    override fun submitToken(token: String, cancelled: Boolean) {
        val order = orderUuid
        if (cancelled) {
            return
        }
        owner.lifecycle.coroutineScope.launch {
            try {
                if (order == null) {
                    AppLogger.error("business", "orderUuid was null for mobile number verification, this should not have happened")
                    listener.onResult(TAG, PhoneNumberPairingBroadcast.TOKEN_VALIDATION_ERROR, null)
                    return@launch
                }
                val response = service.verifyMobileNumberTAN(order, MobileNumberTANVerificationRequestInfo(token))
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    orderUuid = null
                    listener.sendResult(TAG, PhoneNumberPairingBroadcast.TOKEN_VALIDATION_SUCCESS, verificationResponse(body))
                } else {
                    listener.onResult(TAG, PhoneNumberPairingBroadcast.TOKEN_VALIDATION_ERROR, issuerError(response.errorBody()?.string()))
                }
            } catch (e: Exception) {
                AppLogger.error("business", e, "Verifying the mobile number with the SMS code failed.")
                listener.onResult(TAG, PhoneNumberPairingBroadcast.TOKEN_VALIDATION_ERROR, e)
            }
        }
    }

    private fun verificationResponse(info: MobileNumberVerificationResponseInfo) = MobileNumberVerificationResponse().apply {
        orderUuid = info.orderUuid
        remainingRetries = info.remainingRetries
        mobileNumber = info.mobileNumber
    }

    private companion object {
        const val TAG = "DevicePairingService"
    }
}
