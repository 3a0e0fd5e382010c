/*
 * Registers a push token with the backend by sending device details to external/devices/current
 * through ApiClient. TokenResponseHandler reports the token to the callback once the server
 * answers with success.
 */
package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.sc.datatransfer.DeviceInformationBase
import javax.inject.Inject

internal class DeviceRegistrar @Inject constructor(
    private val apiClient: ApiClient
) : Registrar {

    override fun register(pushToken: String, callback: Registrar.Callback) {
        apiClient.service.onMessageChannelReady(
            null,
            TokenResponseHandler(callback, pushToken),
            "external/devices/current",
            // deviceInformationBase
            DeviceInformationBase().apply {
                // The body carries the same base fields as DeviceInfoFactory.create, plus the push
                // token, but no certificates or device id.
                DeviceInfoFactory.fillBase(this)
                this.pushToken = pushToken
            },
            EmptyResponse::class.java, // responseClass
            true,
            false
        )
    }
}
