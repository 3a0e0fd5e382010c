/*
 * Wraps a TLS socket handler that a factory builds only when a socket it accepts is first
 * configured or queried. Until then, configure does nothing and selectedProtocol returns null.
 */
package o

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Creates the real handler on first use, once a socket matches the factory.
 */
class LazyTlsSocketHandler(private val factory: Factory) : TlsSocketHandler {

    private var delegate: TlsSocketHandler? = null

    override fun matches(sslSocket: SSLSocket): Boolean {
        return factory.matches(sslSocket)
    }

    override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        delegateFor(sslSocket)?.configure(sslSocket, hostname, protocols)
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        return delegateFor(sslSocket)?.selectedProtocol(sslSocket)
    }

    @Synchronized
    private fun delegateFor(sslSocket: SSLSocket): TlsSocketHandler? {
        // Only the first matching socket creates the delegate, and it is reused for every later
        // socket. Synchronization keeps two threads from creating it twice.
        if (delegate == null && factory.matches(sslSocket)) {
            delegate = factory.create(sslSocket)
        }
        return delegate
    }

    override fun isAvailable(): Boolean = true
    interface Factory {
        fun matches(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): TlsSocketHandler
    }
}
