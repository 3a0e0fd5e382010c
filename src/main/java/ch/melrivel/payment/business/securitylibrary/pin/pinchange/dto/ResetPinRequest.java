/*
 * Gives PINResetRequest both the TokenRelatedRequest and AuthenticationRelatedRequest types with
 * no new members, so one reset request can be passed where either interface is expected.
 */
package ch.melrivel.payment.business.securitylibrary.pin.pinchange.dto;

import ch.melrivel.issuing.walletapp.model.PINResetRequest;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.TokenRelatedRequest;

public class ResetPinRequest extends PINResetRequest implements TokenRelatedRequest, AuthenticationRelatedRequest {

}
