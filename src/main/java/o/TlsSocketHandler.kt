package o

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Configures the TLS extensions of the sockets it matches and reads the negotiated protocol.
 */
interface TlsSocketHandler {
    fun isAvailable(): Boolean

    fun matches(sslSocket: SSLSocket): Boolean

    fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    fun selectedProtocol(sslSocket: SSLSocket): String?
}
