package o

import ch.melrivel.issuing.walletapp.model.CityWithPoCode
import ch.melrivel.issuing.walletapp.model.POCodesResponse
import ch.melrivel.issuing.walletapp.retrofit.api.RefdataNetworkService
import common.ResultCallback
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Looks up the cities of a postal code in the issuer's reference data (refdata poCodes); the
 * callback gets them as a POCodesResponse, or the error.
 */
class CityLookup @Inject constructor(private val service: RefdataNetworkService) {
    fun lookupCities(postalCode: String, callback: ResultCallback) {
        MainScope().launch {
            runCatching { service.getCitiesWithPOCodes(postalCode).let { it.body() ?: throw HttpException(it) } }
                .onSuccess { info ->
                    callback.onSuccess(POCodesResponse().apply {
                        codeInfoList = info.codeInfoList?.map { CityWithPoCode().apply { city = it.city } }
                    })
                }
                .onFailure(callback::onError)
        }
    }
}
