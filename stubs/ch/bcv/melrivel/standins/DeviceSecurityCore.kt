package ch.bcv.melrivel.standins

import java.time.ZonedDateTime
import java.util.Base64
import o.DialogParamsBase
import o.Invoker
import o.SecCoreContext
import o.SigningKeyStore
import o.SigningService

/**
 * Stand-in for the security core (the maker's native library, not in the tree) as the white-label
 * registration uses it: the core is this device, its id the SHA-256 fingerprint of the device key
 * that the payment signer's key store keeps ([SigningKeyStore]), and it signs a registration
 * request's message, time and session, joined by `|`, with that key (SHA256withECDSA, Base64).
 */
class DeviceSecurityCore(private val keyStore: SigningKeyStore) : Invoker, SecCoreContext, SigningService {

  override fun secCore(): SecCoreContext = this

  override fun deviceId(): String = keyStore.certificateFingerprint

  override fun sign(secCore: SecCoreContext, message: String, date: ZonedDateTime, sessionId: String): String =
    Base64.getEncoder().encodeToString(
      keyStore.sign(listOf(message, DialogParamsBase.DATE_FORMATTER.format(date), sessionId).joinToString("|").toByteArray()))
}
