package app

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

/**
 * Sends the device language to the issuer (app.LanguageRepositoryImpl).
 */
interface LanguageRepository {
    fun changeLanguage(language: String, callback: ResponseCallback<EmptyResponse>)
}
