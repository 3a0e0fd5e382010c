/*
 * Connects Conscrypt to OkHttp's socket adapter scheme: the adapter sets up and reads ALPN and
 * session tickets on Conscrypt sockets. The companion factory lets a DeferredSocketAdapter build
 * one once a socket matches. Each method that takes a socket first checks Conscrypt.isConscrypt.
 */
package o

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    /**
     * Returns the ALPN protocol negotiated on the socket, or null for sockets that are not
     * Conscrypt's.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (Conscrypt.isConscrypt(socket)) Conscrypt.getApplicationProtocol(socket) else null

    /**
     * Only Conscrypt sockets are changed; any other socket is left as given.
     */
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (Conscrypt.isConscrypt(socket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(socket, true)

            // Offer the names of the given protocols.
            Conscrypt.setApplicationProtocols(
                socket,
                Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        /**
         * matchesSocket checks ConscryptPlatform.isSupported first, so Conscrypt.isConscrypt is only
         * called once availability is confirmed.
         */
        val factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)

            // Returns a new adapter on each call, and the adapter keeps no state of its own.
            override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
