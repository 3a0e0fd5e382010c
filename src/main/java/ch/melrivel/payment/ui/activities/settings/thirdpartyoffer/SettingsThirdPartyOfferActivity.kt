/*
 * Shows a switch for accepting third-party offers and passes each change to an injected presenter,
 * which is attached in onCreate and detached in onDestroy. The presenter answers through the view
 * callbacks: setting the switch, showing a system alert, or opening location registration.
 */
package ch.melrivel.payment.ui.activities.settings.thirdpartyoffer

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity
import javax.inject.Inject
import o.ContentLayout
import o.PermissionHandler
import o.SettingKey
import common.SettingUtils
import o.ThirdPartyOfferContract

@ContentLayout(R.layout.activity_settings_third_party_offer)
class SettingsThirdPartyOfferActivity : NavigationBaseActivity(), ThirdPartyOfferContract.ThirdPartyOfferView {

    @BindView(R.id.settings_third_party_switch)
    lateinit var acceptThirdPartyOffersSwitch: SwitchCompat

    @Inject
    lateinit var permissionHandlerLocation: PermissionHandler

    @Inject
    lateinit var settingUtils: SettingUtils

    @Inject
    lateinit var presenter: ThirdPartyOfferContract.ThirdPartyOfferPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings_third_party_title)
        presenter.attachView(this)
        // Every checked change is passed to setAccepted, including one made by setSwitchChecked,
        // because setChecked fires this listener too.
        acceptThirdPartyOffersSwitch.setOnCheckedChangeListener { buttonView, isChecked -> presenter.setAccepted(isChecked) }
    }

    public override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showSystemAlert() {
        dialogHelperLazy.get().showAlert(this,
                "",
                this.getString(R.string.pkapp_Notifications_inapp_systemalert_03_22),
                this.getString(R.string.pkapp_Notifications_inapp_systemalert_03_23),
                null)
    }

    override fun setSwitchChecked(checked: Boolean) {
        // Posting through the handler applies the new state in a later message-loop turn instead
        // of inside the presenter's call.
        handlerLazy.get().post(Runnable { acceptThirdPartyOffersSwitch.setChecked(checked) })
    }

    override fun openLocationRegistration() {
        // Acts only when location is not allowed: it first stores true under the
        // location-registration key in encrypted preferences, then starts the registration screen;
        // otherwise nothing happens.
        if (!permissionHandlerLocation.isLocationAllowed(this)) {
            encryptedPreferencesManager.preferences.edit().putBoolean(SettingKey.Keys.locationRegistration.key, true).apply()
            startActivity(Intent(this, RegistrationLocationActivity::class.java))
        }
    }
}
