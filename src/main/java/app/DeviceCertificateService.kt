package app

import ch.melrivel.issuing.walletapp.model.ReplaceDeviceCertificateRequestType
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

/**
 * Asks the issuer backend to replace the device certificates of the given types.
 */
interface DeviceCertificateService {
    fun replaceCertificates(requestTypes: Array<ReplaceDeviceCertificateRequestType>, responseCallback: ResponseCallback<EmptyResponse>)
}
