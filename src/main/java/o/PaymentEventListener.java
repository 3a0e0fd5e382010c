/*
 * Callbacks for a payment flow. There are start, update, confirm, finish and cancel events,
 * several of them overloaded to take the payment info along with an error or a flag. There is also
 * a reset and two beacon hooks. isBeaconRecognized is the only method that returns a value: a
 * boolean answer about a beacon entry.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError;

public interface PaymentEventListener {
   void onCancel(PaymentInfo paymentInfo);

   void onCancel(PaymentInfo paymentInfo, ModuleError error);

   void onCancel(PaymentInfo paymentInfo, boolean flag);

   void onConfirm(PaymentInfo paymentInfo);

   void onConfirm(PaymentInfo paymentInfo, SmartBeaconError error);

   void onFinish(PaymentInfo paymentInfo);

   void onFinish(PaymentInfo paymentInfo, ModuleError error);

   void onReset();

   void onStart(BeaconEntry beacon);

   void onStart(PaymentInfo paymentInfo);

   void onStart(PaymentInfo paymentInfo, ModuleError error);

   void onStartDefault(PaymentInfo paymentInfo);

   void onUpdate(PaymentInfo paymentInfo);

   boolean isBeaconRecognized(BeaconEntry beacon);
}
