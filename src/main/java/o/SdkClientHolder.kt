package o

import retrofit2.Retrofit

/**
 * Holds the scheme API's Retrofit client, made on first use.
 */
class SdkClientHolder(val sdkRetrofitClient: Lazy<Retrofit>)
