package o

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun supportsTlsExtension(): Boolean = ConscryptCheck.isAvailable

    /**
     * Returns null for sockets that Conscrypt does not own.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (Conscrypt.isConscrypt(socket)) Conscrypt.getApplicationProtocol(socket) else null

    /**
     * Sockets that Conscrypt does not own are left unchanged.
     */
    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (Conscrypt.isConscrypt(socket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(socket, true)

            // Offer the names of the given protocols.
            Conscrypt.setApplicationProtocols(
                socket,
                ProtocolNames.instance.convert(protocols).toTypedArray())
        }
    }

    companion object {
        /**
         * isSupported checks ConscryptCheck.isAvailable first, so Conscrypt.isConscrypt is only
         * called once availability is confirmed.
         */
        val factory = object : DeferredSocketAdapter.SocketAdapterFactory {
            override fun isSupported(socket: SSLSocket): Boolean =
                ConscryptCheck.isAvailable && Conscrypt.isConscrypt(socket)

            override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
