/*
 * Gives SetPinRequest the AuthenticationRelatedRequest type without adding members, so it can be
 * passed wherever that interface is expected.
 */
package ch.melrivel.payment.business.securitylibrary.pin.pinchange.dto;

import ch.melrivel.issuing.walletapp.model.SetPinRequest;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;

public class AuthenticationRelatedSetPinRequest extends SetPinRequest implements AuthenticationRelatedRequest {}
