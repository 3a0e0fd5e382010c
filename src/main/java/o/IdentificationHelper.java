/*
 * Starts the identification activity, adding the customer's details and a one-screen flag only
 * when a customer is given.
 */
package o;

import android.content.Context;
import android.content.Intent;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity;

/**
 * Opens the identification (IdentificationActivity), with the customer's details when they are known.
 */
public class IdentificationHelper {
    public void startIdentification(Context context, PrivateCustomerResponse customer) {
        // Without a context no activity can be started, so the call quietly does nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentificationActivity.class);
        // A null customer starts the screen without extras; otherwise both extras are always set
        // together.
        if (customer != null) {
            intent.putExtra("oneScreen", true);
            intent.putExtra("privateCustomerData", customer);
        }
        context.startActivity(intent);
    }
}
