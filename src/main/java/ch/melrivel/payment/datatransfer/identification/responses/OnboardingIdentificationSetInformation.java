/*
 * Adds only the RegistrationRelatedRequest type and its own serialVersionUID, so the same
 * identification data fits where a registration-related request is expected.
 */
package ch.melrivel.payment.datatransfer.identification.responses;

import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.RegistrationRelatedRequest;

/**
 * All data you need to complete an onboarding
 */
public class OnboardingIdentificationSetInformation extends AuthenticationRelatedIdentificationSetInformation implements RegistrationRelatedRequest {

    private static final long serialVersionUID = 5575061142662751822L;

}
