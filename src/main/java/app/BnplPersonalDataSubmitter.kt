package app

import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * Sends the personal data of the user's pay-later (BNPL) registration to the backend.
 */
interface BnplPersonalDataSubmitter {
    suspend fun submitBnplPersonalData(info: SubmitBnplPersonalDataRequestInfo): BnplResult<Unit, ErrorResponseInfo>
}
