/*
 * Bridges API callbacks to a two-method outcome listener, next to an injected button handler and
 * back-press dispatcher owner. ListenerAdapter turns every ApiCallback result into either
 * onSuccess or onError on the wrapped listener.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import javax.inject.Inject

class AlertButtonController @Inject constructor(
    val buttonHandler: AlertButtonHandler,
    val onBackPressedDispatcherOwner: LocalOnBackPressedDispatcherOwner,
    addSessionsChangesListener: AlertButtonController.Callback
) {

    /**
     * Receives only the outcome, with no payload or error detail.
     */
    interface Listener {

        fun onError()

        fun onSuccess()

    }

    class Callback @Inject constructor()

    // An empty response is reported to the listener as an error.
    class ListenerAdapter(private val listener: Listener) : ApiCallback<Any> {

        /**
         * The throwable and metadata are dropped, so the listener cannot tell a failure from an
         * empty response.
         */
        override fun onFailure(e: Throwable, responseMetaDTO: ResponseMetaDTO?) {
            listener.onError()
        }

        /**
         * The value is ignored, so even a null value counts as success.
         */
        override fun onSuccess(value: Any?, responseMetaDTO: ResponseMetaDTO?) {
            listener.onSuccess()
        }

        override fun onEmptyResponse(responseMetaDTO: ResponseMetaDTO?) {
            listener.onError()
        }

    }
}
