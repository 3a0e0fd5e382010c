/*
 * Runs one beacon pairing attempt and handles a PaymentModuleException from pair() by logging it.
 * Only when the trigger was BUTTON_GENERAL does it also switch the helper's trigger to THRESHOLD
 * and send PAIRING_NOT_POSSIBLE to the helper's listener; other triggers only log the failure.
 */
package o

import ch.melrivel.payment.datatransfer.constants.PaymentTrigger
import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException

class BeaconPairingRunnable(
    private val beaconPairing: BeaconPairingHelper,
    private val paymentTrigger: PaymentTrigger
) : Runnable {

    override fun run() {
        try {
            beaconPairing.pair()
        } catch (ex: PaymentModuleException) {
            Log.eLogThrowable(TAG, ex, "Failed to pair with latest detected beacon")
            if (PaymentTrigger.BUTTON_GENERAL == paymentTrigger) {
                Log.iLog(TAG, "Pairing not possible")
                beaconPairing.trigger = PaymentTrigger.THRESHOLD
                beaconPairing.listener.onStateChanged(
                    PairingStateEvent.Factory.create(BeaconPairingHelperState.PAIRING_NOT_POSSIBLE)
                )
            }
        }
    }

    companion object {
        private const val TAG = "business"
    }

}
