/*
 * Four certificate replacement failure kinds: two mandatory-refresh cases, a backend
 * impossibility, and UNHANDLED.
 */
package ch.melrivel.payment.business.securitylibrary.certificateregeneration

enum class CertificateReplacementFailureType {
    TIMEOUT_MANDATORY_REFRESH,
    RETRY_REQUIRED_MANDATORY_REFRESH,
    BACKEND_CERTIFICATE_REPLACEMENT_IMPOSSIBLE,
    UNHANDLED
}
