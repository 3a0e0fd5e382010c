package o

import app.BackendConfig
import app.BaseUrlResolver
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import javax.inject.Inject

/**
 * The app's [Configuration] (ConfigurationModule binds it): the base URLs are the resolver's, so a
 * set custom base URL points both backends elsewhere, and the request timeout is the build's.
 */
@ApplicationScoped
class ConfigurationImpl @Inject constructor(
    private val baseUrlResolver: BaseUrlResolver,
    private val backendConfig: BackendConfig
) : Configuration {
    override fun getBaseUrl(urlType: BaseUrlType): String = baseUrlResolver.baseUrl(urlType)

    override fun getRequestTimeout(): Int = backendConfig.timeoutSeconds
}
