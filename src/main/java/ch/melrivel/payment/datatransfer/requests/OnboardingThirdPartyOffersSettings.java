/*
 * Reuses the tracking update request model unchanged and marks it as a registration-related
 * request; it declares nothing except a serialization version.
 */
package ch.melrivel.payment.datatransfer.requests;

import ch.melrivel.issuing.walletapp.model.UpdateTrackingRequest;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.RegistrationRelatedRequest;

public class OnboardingThirdPartyOffersSettings extends UpdateTrackingRequest implements RegistrationRelatedRequest {
    private static final long serialVersionUID = 1100042339330949993L;
}
