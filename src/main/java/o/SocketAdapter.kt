/*
 * Declares Boolean checks, one per SSLSocket and one without, a nullable String lookup, and a call
 * taking okhttp Protocols.
 */
package o

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

interface SocketAdapter {

    fun ICustomTabsCallback(sslSocket: SSLSocket): Boolean

    fun extraCallback(sslSocket: SSLSocket): String?

    fun extraCallback(): Boolean

    fun ICustomTabsCallback(sslSocket: SSLSocket, str: String, list: List<Protocol>)
}
