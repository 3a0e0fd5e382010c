/*
 * Implements LoyaltyApi by checking arguments, building an action object from the shared config
 * and calling execute on it. Subscribe and status changes throw LoyaltyInvalidArgumentException
 * before any action is created when the program UUID is null, and subscribe also throws when the
 * program number is null. File URLs are the config endpoint followed by a path from
 * LoyaltyFilePaths. Subscription lookup goes through a lazily created network service and turns
 * every outcome into an ApiResult instead of throwing.
 */
package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.LoyaltyChangeRequest
import ch.melrivel.scheme.sdk.model.LoyaltyRequest
import ch.melrivel.scheme.sdk.model.LoyaltySubscriptionStatus
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MerchantLoyaltyResponseInfo
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException
import ch.melrivel.walletapp.lib.modules.loyalty.implementation.exceptions.LoyaltyInvalidArgumentException
import com.squareup.moshi.JsonDataException
import java.util.UUID
import kotlin.LazyThreadSafetyMode

class LoyaltyManager(
    private val config: LoyaltyConfig,
    private val sessionHolder: SessionHolder,
) : LoyaltyApi {

    /**
     * Created under a lock on first use, so the client provider is read and cast to
     * SdkRetrofitClient only when findSubscriptions first runs; if the cast fails there, the outer
     * catch turns it into an ApiFailure.
     */
    private val service = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (sessionHolder.clientProvider.value as SdkRetrofitClient)
            .create(SmartphoneNetworkService::class.java)
    }

    @Throws(LoyaltyModuleException::class)
    override fun runViewAction(view: LoyaltyView) {
        LoyaltyViewAction(config, view).execute()
    }

    @Throws(LoyaltyModuleException::class)
    override fun onAddCard(bar: LoyaltyBar) {
        LoyaltyBarAction(config, bar).execute()
    }

    @Throws(LoyaltyModuleException::class)
    override fun subscribe(uuid: UUID?, programNumber: String?, passcode: String?, validThru: String?, activity: ActivityContext) {
        // The UUID is checked first, so a null UUID is reported even when programNumber is also
        // null.
        uuid ?: throw LoyaltyInvalidArgumentException(AbstractModuleException.missingArgument("programUuid"))
        programNumber ?: throw LoyaltyInvalidArgumentException(AbstractModuleException.missingArgument("programNumber"))

        // passcode and validThru may be null and are set on the request as given.
        val mappedRequest = LoyaltyRequest().apply {
            this.programNumber = programNumber
            this.passcode = passcode
            this.validThru = validThru
        }

        LoyaltyActivityAction(config, activity, uuid, mappedRequest).execute()
    }

    @Throws(LoyaltyModuleException::class)
    override fun runHelperAction(uuid: UUID?, s: String?, helper: LoyaltyHelper) {
        uuid ?: throw LoyaltyInvalidArgumentException(AbstractModuleException.missingArgument("programUuid"))

        LoyaltyHelperAction(config, helper, uuid).execute()
    }

    @Throws(LoyaltyModuleException::class)
    override fun activate(uuid: UUID?, draw: LoyaltyDraw) {
        changeStatus(uuid, LoyaltySubscriptionStatus.ACTIVE, draw, config)
    }

    @Throws(LoyaltyModuleException::class)
    override fun deactivate(uuid: UUID?, draw: LoyaltyDraw) {
        changeStatus(uuid, LoyaltySubscriptionStatus.INACTIVE, draw, config)
    }

    @Throws(LoyaltyInvalidArgumentException::class)
    private fun changeStatus(uuid: UUID?, status: LoyaltySubscriptionStatus, draw: LoyaltyDraw, classifier: LoyaltyConfig) {
        uuid ?: throw LoyaltyInvalidArgumentException(AbstractModuleException.missingArgument("programUuid"))
        val mappedRequest = LoyaltyChangeRequest().apply {
            this.status = status
        }

        LoyaltyChangeAction(classifier, draw, mappedRequest, uuid).execute()
    }

    @Throws(LoyaltyModuleException::class)
    override fun fileUrl(type: FileResolutionType?, uuid: UUID?): String {

        // The path is appended directly to the endpoint URL string, with no separator added
        // between them.
        return StringBuilder()
            .append(config.endpoint().url().toString())
            .append(LoyaltyFilePaths.filePath(type, uuid))
            .toString()
    }

    @Throws(LoyaltyModuleException::class)
    override fun secondaryFileUrl(type: FileResolutionType?, uuid: UUID?): String {

        return StringBuilder()
            .append(config.endpoint().url().toString())
            .append(LoyaltyFilePaths.secondaryFilePath(type, uuid))
            .toString()
    }

    override suspend fun findSubscriptions(): ApiResult<List<MerchantLoyaltyResponseInfo>, ErrorResponseInfo> {
        return try {
            val response = service.value.findLoyaltySubscriptions()
            // A 2xx response becomes ApiSuccess carrying the body's items, which are null when the
            // body is null.
            if (response.isSuccessful) {
                ApiSuccess<List<MerchantLoyaltyResponseInfo>, ErrorResponseInfo>(
                    payload = response.body()?.items,
                    responseCode = response.code(),
                )
            } else {
                val error = try {
                    // A new Json adapter parses the error body; when there is no error body,
                    // ApiError is built with a null error.
                    val adapter = Json.builder().build().adapter(ErrorResponseInfo::class.java)
                    response.errorBody()?.string()?.let { adapter.fromJson(it) }
                } catch (e: JsonDataException) {
                    // Malformed error JSON returns an ApiFailure straight from the function
                    // instead of an ApiError; other parse exceptions reach the outer catch.
                    return ApiFailure(ResponseErrors.parseFailure(response, e))
                }
                ApiError<List<MerchantLoyaltyResponseInfo>, ErrorResponseInfo>(error, response.code())
            }
        } catch (e: Exception) {
            // Network errors and any other exception become an ApiFailure built by
            // CommunicationErrors.
            ApiFailure(CommunicationErrors.fromException(e))
        }
    }
}
