/*
 * Receives payment broadcasts through an androidx Observer and routes them to the screen held by a
 * PaymentScreenHolder. A broadcast with no payment info but a SmartBeaconError switches a
 * PaymentTypesActivity screen to its beacon page, and any other non-null broadcast goes to the
 * screen's onPaymentBroadcast.
 */
package o;

import androidx.lifecycle.Observer;

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;
import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError;

public final class PaymentBroadcastObserver implements Observer
{
    private PaymentScreenHolder system;
    
    @Override
    public final void onChanged(final Object o) {
        final PaymentScreenHolder system = this.system;
        final PaymentBroadcastDTO paymentBroadcastDTO = (PaymentBroadcastDTO)o;
        // A null broadcast is ignored.
        if (paymentBroadcastDTO != null) {
            // Only a SmartBeaconError with no payment info is intercepted here; an error that
            // arrives together with payment info falls through to the screen.
            if (paymentBroadcastDTO.paymentInfo == null && (paymentBroadcastDTO.paymentError != null && paymentBroadcastDTO.paymentError instanceof SmartBeaconError)) {
                final NavigationListener paymentScreen;
                // If the current screen is not a PaymentTypesActivity, the beacon error is dropped
                // without any call.
                if ((paymentScreen = system.paymentScreen) instanceof PaymentTypesActivity) {
                    final PaymentTypesActivity paymentTypesActivity;
                    (paymentTypesActivity = (PaymentTypesActivity)paymentScreen).selectPage(PaymentTypePage.BEACON_PAGE.ordinal());
                }
            }
            else {
                // Also reached when paymentError is null or of another type, so the screen
                // receives failure broadcasts as well as successes.
                system.paymentScreen.onPaymentBroadcast(paymentBroadcastDTO);
            }
        }
    }
    
    public PaymentBroadcastObserver(final PaymentScreenHolder system) {
        this.system = system;
    }
}
