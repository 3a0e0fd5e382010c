/*
 * Decides whether a beacon entry accepts a payment method. An entry with no method is logged and
 * treated as ALL, and ALL accepts any method, even null. Otherwise the two methods must be equal.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.PaymentMethod;

public final class PaymentMethodMatcher {
    public static boolean isSupported(PaymentMethod paymentMethod, BeaconEntry beaconEntry) {
        PaymentMethod supportedMethod = beaconEntry.paymentMethod;
        if (supportedMethod == null) {
            AppLogger.log("SmartBeaconModule", "supportedPaymentMethod was null handling it as " + PaymentMethod.ALL + "for beaconEntry:", beaconEntry);
            supportedMethod = PaymentMethod.ALL;
        }
        if (PaymentMethod.ALL.equals(supportedMethod) || supportedMethod.equals(paymentMethod)) {
            return true;
        }
        return false;
    }
}
