/*
 * Builds Retrofit service implementations for the scheme API. Converters are tried in order:
 * scalars first, then Moshi from the shared builder, then an optional extra factory. Calls go
 * through the given callFactory, or else a client built from clientBuilder, or else a logging
 * client that reports full bodies through logCallback. The Retrofit and OkHttp builders are
 * created lazily on the first create call and then reused.
 */
package o

import com.squareup.moshi.Moshi
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class SdkRetrofitClient(
    baseUrl: String = defaultBasePath,
    private val clientBuilder: OkHttpClient.Builder? = null,
    private val moshiBuilder: Moshi.Builder = IntentFactory.MoshiDefaults.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val converterFactory: Converter.Factory? = null
) {
    companion object {
        /** The Moshi builder the scheme API's JSON is read with. */
        fun moshiBuilder(): Moshi.Builder = IntentFactory.MoshiDefaults.moshiBuilder

        protected val BASE_URL_KEY = "ch.melrivel.scheme.sdk.retrofit.baseUrl"

        // Base URL from the system property, with a built-in fallback.
        val defaultBasePath: String by lazy {
            System.getProperties().let {
                it.getProperty(BASE_URL_KEY, "https://app.example")
            }
        }
    }

    private val url: String = if (baseUrl.endsWith("/")) {
        baseUrl
    } else {
        "$baseUrl/"
    }

    /**
     * Read on every log message, so it can be set or cleared after create.
     */
    var logCallback: ((message: String) -> Unit)? = null

    private val retrofitBuilder: Retrofit.Builder by lazy(this::retrofitBuilderInit)
    private val resolvedClientBuilder: OkHttpClient.Builder by lazy(this::resolvedClientBuilderInit)
    private val loggingClientBuilder: OkHttpClient.Builder by lazy(this::loggingClientBuilderInit)

    private fun retrofitBuilderInit(): Retrofit.Builder = Retrofit.Builder().apply {
        // Retrofit uses the first factory that accepts a type, so String and primitive bodies go
        // to scalars before Moshi.
        addConverterFactory(ScalarsConverterFactory.create())
        addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
        if (converterFactory != null) {
            addConverterFactory(converterFactory)
        }

        baseUrl(url)
    }

    private fun loggingClientBuilderInit(): OkHttpClient.Builder = OkHttpClient().newBuilder().apply {
        RequestLogListener(this@SdkRetrofitClient).also { instance ->
            HttpLoggingInterceptor(instance).let { interceptor ->
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                interceptors().add(interceptor)
            }
        }
    }

    /**
     * The logging builder is only instantiated when no clientBuilder was supplied.
     */
    private fun resolvedClientBuilderInit(): OkHttpClient.Builder = clientBuilder
        ?: loggingClientBuilder

    fun <S : Any> create(service: Class<S>): S {
        (callFactory ?: resolvedClientBuilder.build()).let {
            return retrofitBuilder.callFactory(it).build().create(service)
        }
    }
}
