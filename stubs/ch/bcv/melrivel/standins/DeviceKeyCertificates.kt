package ch.bcv.melrivel.standins

import ch.melrivel.issuing.walletapp.retrofit.model.CertificateInfo
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64

/**
 * Stand-in for the security core's device certificates (the core is not in the tree and the app
 * reaches its certificates through hidden lookups): each certificate is this device's own new EC
 * public key, Base64-encoded, with its SHA-256 fingerprint in hex.
 */
object DeviceKeyCertificates {
    private val certificates = mutableMapOf<String, CertificateInfo>()

    /** The device's certificate of this [kind] ("CA" or "SIGNING_USER"), made once. */
    @Synchronized
    fun certificate(kind: String): CertificateInfo = certificates.getOrPut(kind) {
        val encoded = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public.encoded
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(encoded).joinToString("") { "%02x".format(it) }
        CertificateInfo(Base64.getEncoder().encodeToString(encoded), fingerprint)
    }
}
