/*
 * Returns the auth key unchanged and ignores the URL. It is injectable through its empty
 * constructor.
 */
package app

import javax.inject.Inject

class IdentityAuthKeyTransformer @Inject constructor() : AuthKeyTransformer {
    override fun <S> transform(transformedUrl: S, authKey: String): String {
        return authKey
    }
}
