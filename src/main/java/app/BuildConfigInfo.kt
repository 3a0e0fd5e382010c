package app

import ch.melrivel.issuing.walletapp.common.BaseUrlType
import javax.inject.Inject

/**
 * What the build says about the backends: the base URL of each, from the build's [BackendConfig].
 */
class BuildConfigInfo @Inject constructor(private val backendConfig: BackendConfig) {

    fun baseUrl(type: BaseUrlType): String = backendConfig.getBaseUrl(type)
}
