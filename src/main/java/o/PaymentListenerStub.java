/*
 * Implements PaymentServiceListener with handlers that only log, under the PaymentModule tag, that
 * a callback arrived while no listener was set. No handler reads its arguments, so payment, beacon
 * and error events reaching this object leave nothing behind but the log line. shouldStartPairing
 * is the one method with a result, and it always answers false.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError;

public final class PaymentListenerStub implements PaymentServiceListener {
    @Override
    public final void onPaymentInitialised(PaymentInfo paymentInfo, boolean flag) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentInitialised called");
    }

    @Override
    public final void onPaymentPaired(PaymentInfo paymentInfo) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentPaired called");
    }

    @Override
    public final void onPaymentSuccess(PaymentInfo paymentInfo) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentSuccess called");
    }

    @Override
    public final void onPaymentCancelled(PaymentInfo paymentInfo) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentCancelled called");
    }

    @Override
    public final void onPaymentConfirmationRequired(PaymentInfo paymentInfo) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentConfirmationRequired called");
    }

    @Override
    public final void onPaymentError(PaymentInfo paymentInfo, ModuleError moduleError) {
        // The ModuleError is not logged, so the error details stop here.
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentError called");
    }

    @Override
    public final void onBnplError(PaymentInfo paymentInfo, ModuleError moduleError) {
        // As with onPaymentError, neither the payment nor the error reaches the log.
        AppLogger.log("PaymentModule", "No PaymentService listener set: onBnplError called");
    }

    @Override
    public final void onBeaconDetected() {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onBeaconDetected called");
    }

    @Override
    public final void onBeaconPairingStarted(BeaconEntry beaconEntry) {
        // The beacon entry is dropped, and no pairing state is recorded.
        AppLogger.log("PaymentModule", "No PaymentService listener set: onBeaconPairingStarted called");
    }

    @Override
    public final void onBeaconPairingFailed(PaymentInfo paymentInfo, SmartBeaconError smartBeaconError) {
        // The SmartBeaconError is discarded along with the payment info.
        AppLogger.log("PaymentModule", "No PaymentService listener set: onBeaconPairingFailed called");
    }

    @Override
    public final boolean shouldStartPairing(BeaconEntry beaconEntry) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: shouldStartPairing called");
        // False is returned for every beacon, whatever beaconEntry holds, so pairing is declined.
        return false;
    }

    @Override
    public final void onPendingPaymentDetected(PaymentInfo paymentInfo) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPendingPaymentDetected called");
    }

    @Override
    public final void onPaymentCancellationFailure(PaymentInfo paymentInfo, ModuleError moduleError) {
        // The failed cancellation's error is discarded, and only the callback name is logged.
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentCancellationFailure called");
    }

    @Override
    public final void onPaymentMarketingItemUpdate(PaymentInfo paymentInfo) {
        AppLogger.log("PaymentModule", "No PaymentService listener set: onPaymentMarketingItemUpdate called");
    }
}
