package app

import java.security.cert.X509Certificate

/**
 * Finds the CA certificate that issued a certificate.
 */
interface IssuerIndex {
    fun findIssuer(certificate: X509Certificate): X509Certificate?
}
