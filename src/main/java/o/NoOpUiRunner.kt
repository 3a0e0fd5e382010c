/*
 * UiRunner that does nothing: it ignores listeners and cancel calls, never reports itself running,
 * and returns false for every authentication response.
 */
package o

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse

import javax.inject.Inject

public class NoOpUiRunner @Inject constructor() : UiRunner {

    override fun setListener(event: UiRunner.Listener) = Unit

    override fun handleAuthenticationResponse(response: AuthenticationResponse): Boolean {
        return false
    }

    override fun isRunning(): Boolean {
        return false
    }

    override fun cancel() = Unit

}
