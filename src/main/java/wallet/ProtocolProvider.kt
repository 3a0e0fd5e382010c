/*
 * Hides the choice of an OkHttp Protocol behind a single method.
 */
package wallet

import okhttp3.Protocol

interface ProtocolProvider {

    fun protocol(): Protocol
}
