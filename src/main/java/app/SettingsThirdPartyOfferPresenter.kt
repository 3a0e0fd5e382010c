package app

import common.EncryptedPreferencesManager
import o.SettingKey
import o.ThirdPartyOfferContract
import javax.inject.Inject

/**
 * Keeps the third-party offers choice in the settings (SettingKey.AcceptThirdPartyOffers) and
 * shows it on the switch; accepting offers asks for the location registration.
 */
class SettingsThirdPartyOfferPresenter @Inject constructor(
    private val preferencesManager: EncryptedPreferencesManager,
) : ThirdPartyOfferContract.ThirdPartyOfferPresenter {
    private var view: ThirdPartyOfferContract.ThirdPartyOfferView? = null

    override fun attachView(view: ThirdPartyOfferContract.ThirdPartyOfferView) {
        this.view = view
        view.setSwitchChecked(accepted())
    }

    override fun setAccepted(accepted: Boolean) {
        // The switch reports the stored state back when it is set; only a change is saved.
        if (accepted == accepted()) {
            return
        }
        preferencesManager.preferences.edit().putBoolean(SettingKey.AcceptThirdPartyOffers.key, accepted).apply()
        if (accepted) {
            view?.openLocationRegistration()
        }
    }

    override fun detach() {
        view = null
    }

    private fun accepted(): Boolean = preferencesManager.get(SettingKey.AcceptThirdPartyOffers)
}
