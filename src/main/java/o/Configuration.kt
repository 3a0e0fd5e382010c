package o

import ch.melrivel.issuing.walletapp.common.BaseUrlType

/**
 * The app's configuration as the network layer reads it: the backend base URLs and the request
 * timeout in seconds.
 */
interface Configuration {
    fun getBaseUrl(urlType: BaseUrlType): String

    fun getRequestTimeout(): Int
}
