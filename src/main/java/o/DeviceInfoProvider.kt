package o

import android.os.Build
import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import java.util.Locale

/** The device's information sent with a registration: its model, system and language, and its id in the security core. */
class DeviceInfoProvider {
  companion object {
    @JvmStatic
    @Throws(SecCoreException::class)
    fun deviceInformation(secCore: SecCoreContext, session: ListOwner): DeviceInformation {
      val information = DeviceInformation()
      information.deviceDescription = Build.MODEL
      information.hardware = Build.MODEL
      information.os = "Android-${Build.VERSION.RELEASE}"
      information.language = Locale.getDefault().language.uppercase(Locale.ROOT)
      information.issuerDeviceId = secCore.deviceId()
      information.osType = "ANDROID"
      return information
    }
  }
}
