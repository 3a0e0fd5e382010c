/*
 * Indexes CA certificates by subject name so that an issuer can be found for a certificate. The
 * map is built once in init and is then only read by findIssuer, equals and hashCode.
 */
package app

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CaCertificateStore(vararg caCerts: X509Certificate) : IssuerIndex {
  private val subjectToCaCerts: Map<X500Principal, Set<X509Certificate>>

  init {
    subjectToCaCerts = caCerts.run {
      val result = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
      forEach {
        val subject = it.subjectX500Principal
        result.getOrPut(subject) {
          LinkedHashSet<X509Certificate>()
        }.add(it)
      }
      return@run result
    }
  }

  override fun findIssuer(certificate: X509Certificate): X509Certificate? {
    val issuer = certificate.issuerX500Principal
    // Several CAs may share a subject, so the first one in constructor order whose public key
    // verifies the signature wins, because verify throws on a mismatch. If no subject matches, the
    // result is null.
    return subjectToCaCerts[issuer]?.find { caCert ->
      try {
        certificate.verify(caCert.publicKey)
        true
      } catch (e: Exception) {
        false
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    return other === this || other is CaCertificateStore && other.subjectToCaCerts == subjectToCaCerts
  }

  override fun hashCode(): Int {
    return subjectToCaCerts.hashCode()
  }
}
