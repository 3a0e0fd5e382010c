package shared;

import android.content.Context;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;

import javax.inject.Inject;

/** The identification's start under the name the profile screen calls: o.IdentificationHelper opens it. */
public class IdentificationHelper extends o.IdentificationHelper {
    @Inject
    public IdentificationHelper() {
    }

    public void start(Context context, PrivateCustomerResponse privateCustomerData) {
        startIdentification(context, privateCustomerData);
    }
}
