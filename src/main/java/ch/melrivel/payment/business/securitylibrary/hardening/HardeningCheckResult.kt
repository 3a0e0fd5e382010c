/*
 * Four check outcomes, where hasFailed is true only for FAILED, so PENDING and SKIPPED count as
 * not failed.
 */
package ch.melrivel.payment.business.securitylibrary.hardening

internal enum class HardeningCheckResult {
    PENDING, PASSED, FAILED, SKIPPED;

    fun hasFailed() = this == FAILED
}
