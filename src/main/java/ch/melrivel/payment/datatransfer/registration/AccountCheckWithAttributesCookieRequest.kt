/*
 * Adds the RegistrationCookieRelatedRequest type to AccountCheckWithAttributesRequest without
 * adding any fields or methods of its own.
 */
package ch.melrivel.payment.datatransfer.registration

import ch.melrivel.issuing.walletapp.model.AccountCheckWithAttributesRequest
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.RegistrationCookieRelatedRequest

class AccountCheckWithAttributesCookieRequest : AccountCheckWithAttributesRequest(), RegistrationCookieRelatedRequest
