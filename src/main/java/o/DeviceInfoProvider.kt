package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.walletapp.lib.seccore.SecCoreException

/** The device's information sent with a registration: its id in the security core. */
class DeviceInfoProvider {
  companion object {
    @JvmStatic
    @Throws(SecCoreException::class)
    fun deviceInformation(secCore: SecCoreContext, session: ListOwner): DeviceInformation {
      val information = DeviceInformation()
      information.issuerDeviceId = secCore.deviceId()
      information.osType = "ANDROID"
      return information
    }
  }
}
