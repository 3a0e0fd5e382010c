package core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import android.os.Bundle
import ch.melrivel.issuing.walletapp.model.MobileNumberUpdateResponse
import ch.melrivel.issuing.walletapp.model.OrderState
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.ErrorResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberChangeRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberConfirmRequestInfo
import ch.melrivel.payment.business.registration.implementation.devicepairing.PhoneNumberPairingBroadcast
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import common.EncryptedPreferencesManager
import java.io.Serializable
import kotlinx.coroutines.launch
import o.AppLogger
import o.SdkRetrofitClient
import o.SettingKey
import retrofit2.Response

/**
 * The issuer's mobile number change (the token verification's issuerPhoneNumberChangeService):
 * requestToken asks the issuer again to change the customer's number to the stored one, which has
 * the issuer send a new SMS code; submitToken confirms the change with the code the user entered
 * (or cancels it). The outcome goes to the listener on the "DevicePairingService" channel, as the
 * issuer's pairing broadcasts did: a change request's answer as DEVICE_INFORMATION_RESULT with the
 * response (DEVICE_INFORMATION_ERROR when it fails), a confirmed change as the SUCCESSFUL order
 * state with the response, any other order state or a refused code as that state (FAILED with the
 * issuer's error) to onResult.
 */
class IssuerPhoneNumberChangeService(
    private val service: SmartphoneNetworkService,
    private val preferences: EncryptedPreferencesManager,
    private val owner: LifecycleOwner,
    private val listener: PairingListener,
) : PhoneNumberService {

    override fun requestToken() {
        // The number the user confirmed is stored before the new token is requested; it is sent
        // without spaces.
        val number = preferences.get(SettingKey.PhoneNumber)?.replace(" ", "")
        listener.requestCode(owner, TAG, "Requesting the mobile number change failed.",
            { service.changeMobileNumber(MobileNumberChangeRequestInfo(number)) }) { updateResponse(it.orderState.name) }
    }

    override fun submitToken(token: String, cancelled: Boolean) {
        owner.lifecycle.coroutineScope.launch {
            try {
                val response = service.confirmChangeMobileNumber(MobileNumberConfirmRequestInfo(token, cancelled))
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val state = OrderState.valueOf(body.orderState.name)
                    if (state == OrderState.SUCCESSFUL) {
                        listener.sendResult(TAG, state, updateResponse(state.name))
                    } else {
                        listener.onResult(TAG, state, null)
                    }
                    return@launch
                }
                if (!cancelled) listener.onResult(TAG, OrderState.FAILED, issuerError(response.errorBody()?.string()))
            } catch (e: Exception) {
                AppLogger.error("business", e, "Confirming the mobile number change failed.")
                if (!cancelled) listener.onResult(TAG, OrderState.FAILED, e)
            }
            // A cancellation the issuer did not answer is still reported as cancelled by the
            // customer.
            if (cancelled) {
                listener.onResult(TAG, OrderState.CANCELED_BY_PRIVATECUSTOMER, null)
            }
        }
    }

    private fun updateResponse(state: String) = MobileNumberUpdateResponse().apply { orderState = OrderState.valueOf(state) }

    private companion object {
        const val TAG = "DevicePairingService"
    }
}

/**
 * Has the issuer send a new SMS code: its answer, made by [answer], goes to the listener under [tag] as
 * DEVICE_INFORMATION_RESULT; a refusal (with the issuer's error) or a failed request as DEVICE_INFORMATION_ERROR.
 */
internal fun <T : Any> PairingListener.requestCode(
    owner: LifecycleOwner,
    tag: String,
    failure: String,
    request: suspend () -> Response<T>,
    answer: (T) -> Serializable,
) {
    owner.lifecycle.coroutineScope.launch {
        try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                sendResult(tag, PhoneNumberPairingBroadcast.DEVICE_INFORMATION_RESULT, answer(body))
            } else {
                onResult(tag, PhoneNumberPairingBroadcast.DEVICE_INFORMATION_ERROR, issuerError(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            AppLogger.error("business", e, failure)
            onResult(tag, PhoneNumberPairingBroadcast.DEVICE_INFORMATION_ERROR, e)
        }
    }
}

/** A step's state with the issuer's answer, to the listener under [tag], as the pairing broadcasts carry them. */
internal fun PairingListener.sendResult(tag: String, state: Serializable, response: Serializable) {
    onDataReceived(tag, Bundle().apply {
        putSerializable(BundleKeys.KEY_STATE, state)
        putSerializable(BundleKeys.KEY_RESPONSE, response)
    })
}

/** The issuer's refusal with its message key, as the backend module reports it. */
internal fun issuerError(body: String?): BackendModuleError {
    val info = body?.let {
        try {
            SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }
    return BackendModuleError(info?.messageKey, info?.message, null)
}
