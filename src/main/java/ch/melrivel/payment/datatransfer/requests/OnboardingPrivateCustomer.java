/*
 * Reuses the private-customer response model unchanged and marks it as a registration-related
 * request; it declares nothing except a serialization version.
 */
package ch.melrivel.payment.datatransfer.requests;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.RegistrationRelatedRequest;

public class OnboardingPrivateCustomer extends PrivateCustomerResponse implements RegistrationRelatedRequest {
    private static final long serialVersionUID = -6255724670608155270L;
}
