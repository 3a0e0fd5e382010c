package ch.melrivel.payment.sc.ui.fragments.registration

import common.PreferencesProvider as WhitelabelPreferencesManager
import javax.inject.Inject
import o.RegistrationService

/**
 * Sign-in step after a PIN reset with re-boarding: a new PIN is defined as on sign-up, and the
 * device whose UUID and password the reset kept in the white-label preferences is registered again
 * with it.
 */
class ReboardingPinResetFragment : PinDefinitionEntryFragment() {

    @Inject
    lateinit var whitelabelPreferencesManager: WhitelabelPreferencesManager

    override fun onNextClicked() {
        setLoading(false)
        showLoading()
        val preferences = whitelabelPreferencesManager.preferences
        presenterAs<RegistrationService>().registerWithNewPin(
            pin(),
            preferences.getString("whitelabel_reboarding_with_pin_reset_device_uuid", null),
            preferences.getString("whitelabel_reboarding_with_pin_reset_device_password", null),
        )
    }
}
