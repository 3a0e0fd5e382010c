package common

/**
 * Builds the Retrofit services of one backend.
 */
interface NetworkServiceFactory {
    fun <S : Any> create(service: Class<S>): S
}
