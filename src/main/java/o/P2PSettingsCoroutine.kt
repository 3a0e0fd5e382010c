/*
 * A suspending block that shows the P2P settings response on the presenter's view, and also shows
 * the disabled state when the response has P2P turned off.
 */
package o

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse

import kotlinx.coroutines.CoroutineScope

internal class P2PSettingsCoroutine(private val flags: P2PSettingsPresenter, private val accountSettings: P2PSettingsResponse) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.flags.view.showSettings(this.accountSettings)
        if (!this.accountSettings.isP2PEnabled) {
            this.flags.view.showP2PDisabled()
        }
    }
}
