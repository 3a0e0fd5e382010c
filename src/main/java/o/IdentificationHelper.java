package o;

import android.app.Activity;
import android.content.Intent;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity;

/**
 * Opens the identification (IdentificationActivity), with the customer's details when they are known.
 */
public class IdentificationHelper {
    public void startIdentification(Activity activity, PrivateCustomerResponse customer) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, IdentificationActivity.class);
        if (customer != null) {
            intent.putExtra("oneScreen", true);
            intent.putExtra("privateCustomerData", customer);
        }
        activity.startActivity(intent);
    }
}
