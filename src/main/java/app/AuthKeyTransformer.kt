package app

/**
 * Turns an auth key into the one to send with a URL.
 */
interface AuthKeyTransformer {
    fun <S> transform(transformedUrl: S, authKey: String): String
}
