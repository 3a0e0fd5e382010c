package o

import ch.melrivel.issuing.walletapp.model.CreatePrivateCustomerResponse
import ch.melrivel.issuing.walletapp.model.TrackingEnabled

/**
 * Getters for session values; the three Boolean? getters may return null.
 */
interface SessionSettings {
    fun extraCallback(): String

    fun extraCallbackWithResult(): String

    fun getDefaultImpl(): TrackingEnabled

    fun getInterfaceDescriptor(): Boolean?

    fun mayLaunchUrl(): Boolean?

    fun newSession(): Boolean?

    fun onMessageChannelReady(): CreatePrivateCustomerResponse
}
