package o

import app.BaseUrlResolver
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import javax.inject.Inject

/**
 * Where the backends are for this run: the resolver's URL, which a set custom base URL overrides.
 */
class BackendSettings @Inject constructor(private val baseUrlResolver: BaseUrlResolver) {
    fun baseUrl(type: BaseUrlType): String = baseUrlResolver.baseUrl(type)
}
