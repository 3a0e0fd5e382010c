package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.P2PSettingsResponseInfo
import core.ContentLoaderContract
import kotlinx.coroutines.launch

/**
 * The P2P settings screen's presenter (SettingsP2PFragment): loads the customer's P2P settings from
 * the scheme backend once the screen registers, shows whether receiving money is on, and opens the
 * activation step with its SMS code dialog when the user taps activate.
 */
class P2PSettingsPresenter(private val service: SmartphoneNetworkService) : P2PSettings.Presenter {
    private var owner: LifecycleOwner? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null
    private var view: P2PSettings.View? = null

    override fun attachView(owner: LifecycleOwner) {
        this.owner = owner
    }

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
    }

    override fun attach(view: P2PSettings.View) {
        this.view = view
        view.bindActivateButton()
    }

    override fun load() {
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val settings = try {
                loadP2PSettings(service)
            } catch (e: Exception) {
                null
            }
            if (settings == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            // The base layout is inflated first; it attaches the view this presenter fills.
            callback?.inflateBaseLayout()
            view?.loadSettings(settings)
        }
    }

    override fun onSettingsLoaded(settings: P2PSettingsResponse) {
        view?.showSettings(settings)
        if (settings.isP2PEnabled == true) {
            view?.showActivated()
        } else {
            view?.showStateNotActivated()
        }
    }

    override fun onActivateClicked() {
        view?.showActivationFragment()
        // The activation starts with the phone check: the SMS code dialog.
        view?.showTokenDialog()
    }

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        owner = null
        view = null
    }
}

/** The customer's P2P settings; null when the backend answers with an error. */
internal suspend fun loadP2PSettings(service: SmartphoneNetworkService): P2PSettingsResponse? =
    service.getP2PSettings().body()?.toP2PSettingsResponse()

internal fun P2PSettingsResponseInfo.toP2PSettingsResponse() = P2PSettingsResponse().also {
    it.isP2PEnabled = isP2PEnabled
    it.isDefaultReceivingAccount = isDefaultReceivingAccount
    it.otherAccountsRegistered = otherAccountsRegistered
    it.hasDefaultReceivingAccount = hasDefaultReceivingAccount
}
