/*
 * Reuses the reboarding request model unchanged and marks it as customer registration data; it
 * declares nothing except a serialization version.
 */
package ch.melrivel.payment.datatransfer.registration.customerdata;

import ch.melrivel.issuing.walletapp.model.ReboardingRequest;
import ch.melrivel.payment.business.registration.CustomerRegistrationDataRequest;

public class ReboardingUserCredentialsRequest extends ReboardingRequest implements CustomerRegistrationDataRequest {
    private static final long serialVersionUID = -1966255726262475749L;
}
