/*
 * Forwards a language change to languageService by putting the given language into a new
 * LanguageChangeRequest; the outcome reaches the caller only through the supplied callback.
 */
package app

import ch.melrivel.issuing.walletapp.model.LanguageChangeRequest
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

import javax.inject.Inject

class LanguageRepositoryImpl @Inject constructor(private val languageService: LanguageService) : LanguageRepository {

    override fun changeLanguage(language: String, callback: ResponseCallback<EmptyResponse>) {
        languageService.changeLanguage(LanguageChangeRequest().apply {
            this.language = language
        }, callback)
    }

}
