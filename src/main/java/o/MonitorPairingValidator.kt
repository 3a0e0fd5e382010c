/*
 * Accepts a monitor-pairing response only when it carries an initiatePayment value; a null
 * response counts as invalid.
 */
package o

import android.os.Handler

import ch.melrivel.scheme.sdk.model.MonitorPairingResponse

class MonitorPairingValidator(backendClient: BackendClient, handler: Handler, drawable: TintedDrawable) :
    ResponseValidator(backendClient, handler, drawable) {

    override fun isValid(response: Any?): Boolean {
        return (response as MonitorPairingResponse?)?.initiatePayment != null
    }

    override val responseType: Class<MonitorPairingResponse>
        get() = MonitorPairingResponse::class.java

}
