/*
 * Declares the callbacks through which the payment and smart-beacon modules report a payment's
 * course: initialisation, pairing, confirmation, success, cancellation and errors, plus beacon
 * detection and pairing.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError;

/**
 * The payment and smart-beacon modules' callbacks to the app (o.DefaultPaymentServiceListener).
 */
public interface PaymentServiceListener {
    void onPaymentInitialised(PaymentInfo paymentInfo, boolean isOnlinePayment);

    void onPaymentPaired(PaymentInfo paymentInfo);

    void onPaymentSuccess(PaymentInfo paymentInfo);

    void onPaymentCancelled(PaymentInfo paymentInfo);

    void onPaymentConfirmationRequired(PaymentInfo paymentInfo);

    void onPaymentError(PaymentInfo paymentInfo, ModuleError moduleError);

    /**
     * Reports Bnpl errors separately, with the same arguments as onPaymentError.
     */
    void onBnplError(PaymentInfo paymentInfo, ModuleError moduleError);

    void onBeaconDetected();

    void onBeaconPairingStarted(BeaconEntry beaconEntry);

    void onBeaconPairingFailed(PaymentInfo paymentInfo, SmartBeaconError smartBeaconError);

    /**
     * The only member that returns a value, a yes or no for the given beacon entry.
     */
    boolean shouldStartPairing(BeaconEntry beaconEntry);

    void onPendingPaymentDetected(PaymentInfo paymentInfo);

    void onPaymentCancellationFailure(PaymentInfo paymentInfo, ModuleError moduleError);

    void onPaymentMarketingItemUpdate(PaymentInfo paymentInfo);
}
