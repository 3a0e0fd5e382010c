/*
 * Adds the AuthenticationRelatedRequest type to PrivateCustomerRequest without adding any fields
 * or methods of its own.
 */
package ch.melrivel.payment.datatransfer.identification.requests

import ch.melrivel.issuing.walletapp.model.PrivateCustomerRequest
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest

class AuthenticationRelatedPrivateCustomerRequest : PrivateCustomerRequest(), AuthenticationRelatedRequest
