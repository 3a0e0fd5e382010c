/*
 * Abstract contract mapping a peer certificate chain and hostname to a cleaned chain;
 * implementations may throw SSLPeerUnverifiedException.
 */
package common

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateChainFilter {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object
}
