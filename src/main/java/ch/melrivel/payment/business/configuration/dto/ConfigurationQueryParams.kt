/*
 * Holds device and client details as a serializable value, with the device fields filled by
 * default from OSType and Build.
 */
package ch.melrivel.payment.business.configuration.dto

import android.os.Build
import ch.melrivel.issuing.walletapp.model.OSType
import java.io.Serializable

data class ConfigurationQueryParams private constructor(
    val os: String? = OSType.ANDROID.toString(),
    val osVersion: String? = Build.VERSION.RELEASE,
    val phoneModel: String? = Build.MODEL, val phoneFamily: String? = Build.MANUFACTURER,
    val clientVersion: String? = ""
) : Serializable {
    /**
     * The no-argument constructor keeps every device default and sets an empty client version.
     */
    constructor() : this(clientVersion = "")

    companion object {
        @JvmStatic
        fun withClientVersion(clientVersion: String?): ConfigurationQueryParams =
            ConfigurationQueryParams(clientVersion = clientVersion)

        // A fixed serialVersionUID keeps serialized instances readable while it stays unchanged.
        private const val serialVersionUID: Long = -535954324458330646L
    }
}
