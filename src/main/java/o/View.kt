package o

import ch.bcv.melrivel.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Response
import javax.inject.Inject

/**
 * Base Repository with a property for the instantiated Retrofit Service implementation of type [T] and a method
 * [extractErrorId] that extracts the message ID as [Int] from the API failure message body.
 * If nothing could be extracted, the common technical error message is used.
 *
 * @param T The Retrofit Service interface type T
 * @param tSetup The injected [TSetup] instance
 * @param serviceClass The Retrofit [Service Interface][T] to create the implementation of for API requests
 */
public open class View<T> @Inject constructor(
    tSetup: TSetup,
    serviceClass: Class<T>,
) {

    /**
     * Created once per instance at construction and reused for every request.
     */
    private val service: T

    init {
        // The false argument picks a Retrofit setup variant; all services of this repository share
        // that choice.
        service = tSetup.retrofit(false).create(serviceClass)
    }

    /**
     * The implementation to be used.
     */
    protected fun serviceImpl(): T = service

    public companion object {

        /**
         * Extracts the resource id from the [body's error body][Response.errorBody]. If the convert to [ApiErrorBody] fails or
         * [messageId][ApiErrorBody.messageId] is null, we fall back to the common technical error message.
         */
        @JvmStatic
        public fun extractErrorId(body: Response<*>): Int =
            try {
                // Null error body, null parsed body or null messageId all fall back to the
                // technical error text.
                body.errorBody()?.let { errorBody ->
                    Gson()
                        .fromJson(errorBody.charStream(), ApiErrorBody::class.java)
                        ?.messageId?.toInt()
                } ?: R.string.whitelabel_common_TechnicalError
            } catch (e: JsonSyntaxException) {
                // Only malformed JSON is caught; other failures, such as a non-numeric messageId,
                // still propagate.
                R.string.whitelabel_common_TechnicalError
            }
    }
}
