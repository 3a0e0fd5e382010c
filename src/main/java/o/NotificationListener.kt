/*
 * Callback pair for notification settings: the response on success, or a ModuleError on failure.
 */
package o

import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

interface NotificationListener {
    fun onSuccess(response: NotificationSettingsResponse)

    fun onError(error: ModuleError)
}
