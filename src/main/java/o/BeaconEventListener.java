/*
 * Callbacks for a smart beacon session: connection changes, the start of a payment with its
 * details, error codes, results and timeouts.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.smartbeacon.exceptions.SmartBeaconModuleException;

public interface BeaconEventListener {
  void onConnect();
  void onDisconnect();
  /**
   * The payment, error and result callbacks may throw SmartBeaconModuleException back to the code
   * that calls them.
   */
  void onPaymentStarted(String partnerId, PaymentInfo paymentInfo, String userBirthdate, BeaconEntry beaconEntry, byte[] beaconId, String txReference, String phoneNumber)  throws SmartBeaconModuleException;
  void onError(int event) throws SmartBeaconModuleException;
  void onResult(SmartBeaconEvent event) throws SmartBeaconModuleException;

  void onTimeout();
}
