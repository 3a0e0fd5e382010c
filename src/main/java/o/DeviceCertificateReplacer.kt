/*
 * Declares an operation that replaces device certificates for the given request types and reports
 * the outcome through an empty-body callback.
 */
package o

import app.ResponseCallback
import ch.melrivel.issuing.walletapp.model.ReplaceDeviceCertificateRequestType
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

interface DeviceCertificateReplacer {
    fun replaceDeviceCertificate(
        requestTypes: Array<ReplaceDeviceCertificateRequestType>,
        callback: ResponseCallback<EmptyResponse>
    )
}
