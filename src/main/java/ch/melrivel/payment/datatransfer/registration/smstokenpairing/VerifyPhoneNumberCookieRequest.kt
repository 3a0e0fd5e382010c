package ch.melrivel.payment.datatransfer.registration.smstokenpairing

import ch.melrivel.issuing.walletapp.model.VerifyPhoneNumberRequest
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.RegistrationCookieRelatedRequest

import o.HeaderProvider

/**
 * A VerifyPhoneNumberRequest that is also a RegistrationCookieRelatedRequest and exposes headers
 * through HeadersProvider.
 */
class VerifyPhoneNumberCookieRequest : VerifyPhoneNumberRequest(), RegistrationCookieRelatedRequest, HeaderProvider {
    // Never assigned here; filled in from outside (e.g. by deserialization), otherwise null
    private var headers: Map<String, String>? = null
    /**
     * May return null, so callers must handle it.
     */
    override fun getHeaders(): Map<String, String>? = headers
}
