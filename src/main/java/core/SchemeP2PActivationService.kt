package core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import common.P2PService
import common.toP2PSettingsResponse
import kotlinx.coroutines.launch
import o.AppLogger

/**
 * The P2P activation's service (P2PActivationFragment's p2PService), called once the phone number
 * is verified: completeActivation turns P2P on in the customer's scheme settings; requestActivation
 * (no default receiving account yet, or activation required) also makes this account the default
 * receiving one. The settings the scheme answers go to onActivated.
 */
class SchemeP2PActivationService(
    private val service: SmartphoneNetworkService,
    private val owner: LifecycleOwner,
    private val onActivated: (P2PSettingsResponse) -> Unit,
) : P2PService {

    override fun completeActivation() = activate(null)

    override fun requestActivation() = activate(true)

    private fun activate(defaultReceivingAccount: Boolean?) {
        owner.lifecycle.coroutineScope.launch {
            try {
                val body = service.setP2PSettings(true, defaultReceivingAccount).body()
                if (body != null) {
                    onActivated(body.toP2PSettingsResponse())
                } else {
                    AppLogger.error("business", "The P2P activation was refused.")
                }
            } catch (e: Exception) {
                AppLogger.error("business", e, "The P2P activation failed.")
            }
        }
    }
}
