package app

import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import common.P2PSettingsContract
import common.loadP2PSettings
import common.toP2PSettingsResponse
import kotlinx.coroutines.launch

/**
 * The presenter of the screens that host the P2P activation (P2PChangeSettingsActivity; the name
 * DefaultUIModule binds, its contract common.P2PSettingsContract): loads the
 * P2P settings for the activation when the screen attaches, and turns P2P on (as the default
 * receiving account) when the activation saves them.
 */
class P2PChangeSettingsPresenter(private val service: SmartphoneNetworkService) : P2PSettingsContract.Presenter {
    private var view: P2PSettingsContract.View? = null

    override fun attachView(view: P2PSettingsContract.View) {
        this.view = view
        view.scope.launch {
            val settings = try {
                loadP2PSettings(service)
            } catch (e: Exception) {
                null
            }
            if (settings != null) view.onSettingsLoaded(settings) else view.showSettingsError()
        }
    }

    override fun saveSettings() {
        val view = view ?: return
        view.showLoading()
        view.scope.launch {
            val settings = try {
                service.setP2PSettings(isP2PEnabled = true, isDefaultReceivingAccount = true).body()?.toP2PSettingsResponse()
            } catch (e: Exception) {
                null
            }
            if (settings != null) view.onSettingsLoaded(settings) else view.showSettingsError()
        }
    }
}
