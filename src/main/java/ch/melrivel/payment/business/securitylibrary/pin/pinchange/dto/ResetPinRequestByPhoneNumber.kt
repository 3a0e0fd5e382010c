/*
 * The PIN-reset-by-phone-number request body, also implementing TokenRelatedRequest and
 * AuthenticationRelatedRequest, with no members of its own.
 */
package ch.melrivel.payment.business.securitylibrary.pin.pinchange.dto

import ch.melrivel.issuing.walletapp.model.ResetPinByPhoneNumberRequest
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.TokenRelatedRequest

class ResetPinRequestByPhoneNumber : ResetPinByPhoneNumberRequest(), TokenRelatedRequest,
    AuthenticationRelatedRequest {

}
