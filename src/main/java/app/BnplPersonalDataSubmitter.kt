package app

import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * Sends the personal data (the e-mail address) that the pay-later registration asks for to the backend.
 */
interface BnplPersonalDataSubmitter {
    suspend fun submitBnplPersonalData(info: SubmitBnplPersonalDataRequestInfo): BnplResult<Unit, ErrorResponseInfo>
}
