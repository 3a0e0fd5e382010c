/*
 * Two signer objects and two certificate strings that DeviceInfoFactory.create pairs into
 * certificate entries.
 */
package o

data class DeviceCertificates(
    val deviceCASigner: Any,
    val deviceSigner: Any,
    val deviceCertificate: String,
    val deviceCACertificate: String
)
