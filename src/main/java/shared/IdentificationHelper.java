package shared;

import android.content.Context;
import android.content.Intent;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity;

import javax.inject.Inject;

/** Starts the identification, prefilled with the customer's details when they are given. */
public class IdentificationHelper {
    @Inject
    public IdentificationHelper() {
    }

    public void start(Context context, PrivateCustomerResponse privateCustomerData) {
        Intent intent = new Intent(context, IdentificationActivity.class);
        if (privateCustomerData != null) {
            intent.putExtra("privateCustomerData", privateCustomerData);
        }
        context.startActivity(intent);
    }
}
