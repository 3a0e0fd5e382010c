package app

import ch.melrivel.issuing.walletapp.model.LanguageChangeRequest
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

/**
 * The issuer's language call as app.LanguageRepositoryImpl makes it.
 */
interface LanguageService {
    fun changeLanguage(request: LanguageChangeRequest, callback: ResponseCallback<EmptyResponse>)
}
