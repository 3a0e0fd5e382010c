package app

import ch.melrivel.payment.business.biometrics.BiometricError
import common.EncryptedPreferencesManager
import o.SettingKey
import shared.SettingsSecurityContract
import javax.inject.Inject

/**
 * The security settings: the screenshot and biometric switches show and store their settings
 * (SettingKey.AllowScreenshots, SettingKey.UseFingerprint); allowing screenshots is confirmed
 * first. The screen has no content to fetch, so loading shows its layout at once. Turning
 * biometric unlock on needs the PIN from the PIN entry dialog, so the switch goes back off until
 * that dialog hands the PIN to showBiometricDialog.
 */
class SettingsSecurityPresenter @Inject constructor(
    private val preferencesManager: EncryptedPreferencesManager,
) : LayoutOnlyContentPresenter<SettingsSecurityContract.SettingsSecurityView>(),
    SettingsSecurityContract.SettingsSecurityPresenter {
    override fun attachView(view: SettingsSecurityContract.SettingsSecurityView) {
        this.view = view
        view.setScreenshotsAllowed(preferencesManager.get(SettingKey.AllowScreenshots))
        view.setBiometricChecked(preferencesManager.get(SettingKey.UseFingerprint))
    }

    override fun onViewCreated() {}

    override fun onSecurityContactClicked() {
        view?.openSecurityContact()
    }

    override fun onPinChangeClicked() {
        view?.openChangePin()
    }

    // Setting a switch reports it again, so a value equal to the stored one is no change.
    override fun onScreenshotsAllowedChanged(allowed: Boolean) {
        if (allowed == preferencesManager.get(SettingKey.AllowScreenshots)) return
        if (allowed) view?.showScreenshotDeactivationDialog() else store(SettingKey.AllowScreenshots, false)
    }

    override fun onScreenshotDeactivationConfirmed() {
        store(SettingKey.AllowScreenshots, true)
    }

    override fun onScreenshotDeactivationCancelled() {
        view?.setScreenshotsAllowed(false)
    }

    override fun onBiometricSwitchChanged(checked: Boolean) {
        if (checked == preferencesManager.get(SettingKey.UseFingerprint)) return
        if (checked) view?.setBiometricChecked(false) else store(SettingKey.UseFingerprint, false)
    }

    override fun onBiometricSuccess() {
        store(SettingKey.UseFingerprint, true)
        view?.setBiometricChecked(true)
        view?.showBiometricAlert()
    }

    override fun onBiometricError(error: BiometricError) {
        view?.setBiometricChecked(false)
    }

    override fun onBiometricCancelled(byUser: Boolean) {
        view?.setBiometricChecked(false)
    }

    private fun store(key: SettingKey<Boolean>, value: Boolean) {
        preferencesManager.sharedPreferences.edit().putBoolean(key.key, value).apply()
    }
}
