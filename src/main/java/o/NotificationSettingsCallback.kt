package o

import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

/** Hears the push notification settings the backend answered with, or why it did not. */
interface NotificationSettingsCallback {
    fun onSuccess(response: NotificationSettingsResponse)

    fun onError(e: ModuleError)
}
