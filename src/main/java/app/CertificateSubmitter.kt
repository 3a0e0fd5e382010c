/*
 * Declares a contract for submitting two values with optional certificates and reporting the empty
 * response through a callback.
 */
package app

import ch.melrivel.issuing.walletapp.model.Certificate
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

interface CertificateSubmitter {
    fun submit(firstValue: String?, secondValue: String,
               firstCertificate: Certificate?, secondCertificate: Certificate?,
               callback: ResponseCallback<EmptyResponse>, extra: String?)

    /**
     * The default body delegates to submit and passes null for both certificates.
     */
    fun submitWithoutCertificates(firstValue: String?, secondValue: String,
                                  callback: ResponseCallback<EmptyResponse>, extra: String?) {
        submit(firstValue, secondValue, null, null, callback, extra)
    }
}
