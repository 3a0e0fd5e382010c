package o

/**
 * Gives the pay-later preferences repository the scheme API's Retrofit client its service is
 * created from.
 */
interface RetrofitClientProvider {
    val retrofitClient: SdkRetrofitClient
}
