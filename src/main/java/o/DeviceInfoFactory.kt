/*
 * Assembles the device description sent to the backend. fillBase writes app version, model,
 * language and OS onto any base object, and create builds a full DeviceInformation on top of it
 * with two certificate entries, the OS type and a device id. Signer values come from signerValue,
 * and its failures propagate out of create.
 */
package o

import android.os.Build
import ch.melrivel.issuing.walletapp.model.OSType
import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.DeviceInformationBase
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import java.util.Locale
import javax.inject.Inject

class DeviceInfoFactory @Inject constructor() {

    companion object {

        @JvmStatic
        fun fillBase(deviceInformationBase: DeviceInformationBase) {
            deviceInformationBase.apply {
                // This always yields "9.BV.2.15.14.0"; nothing in it varies at runtime.
                appVersion = String.format("9.%s.%s", "BV", "2.15.14.0")
                deviceDescription = Build.MODEL
                // Locale.ROOT keeps the uppercasing independent of the device locale; for example,
                // "de" becomes "DE".
                language = Locale.getDefault().language.uppercase(Locale.ROOT)
                // For example, a device reporting release "14" gets "Android-14".
                os = "Android-${Build.VERSION.RELEASE}"
                hardware = Build.MODEL
            }
        }

        @JvmStatic
        @Throws(SecCoreException::class)
        fun create(certificates: DeviceCertificates, res: DeviceIdSource): DeviceInformation {
            return DeviceInformation().apply {
                fillBase(this)
                // The CA entry is added before SIGNING_USER, and each pairs a signer value with
                // its matching certificate string.
                this.deviceCertificates = mutableListOf<CertificateEntry>().apply {
                    with(certificates) {
                        add(
                            CertificateEntry(
                                "CA",
                                signerValue(deviceCASigner),
                                deviceCACertificate
                            )
                        )
                        add(
                            CertificateEntry(
                                "SIGNING_USER",
                                signerValue(deviceSigner),
                                deviceCertificate
                            )
                        )
                    }
                }
                osType = OSType.ANDROID.value
                // This runs after the certificate entries are built, so a signerValue failure
                // means deviceId is never requested.
                issuerDeviceId = res.deviceId()
            }
        }

        // The signer's class is only reachable at runtime, so its method is called reflectively
        // and the original exception of the call is rethrown.
        private fun signerValue(signer: Any): String {
            try {
                return (ClassResolver.resolve(0.toChar(), 17, 5092) as Class<*>)
                    .getMethod("onNavigationEvent")
                    .invoke(signer) as String
            } catch (e: Throwable) {
                // Lookup failures such as NoSuchMethodException have no cause, so they are thrown
                // unchanged.
                throw e.cause ?: e
            }
        }
    }
}
