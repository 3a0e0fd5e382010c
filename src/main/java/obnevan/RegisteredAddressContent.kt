/*
 * Shows the registered domicile as a disabled detail row, passing its display string or null when
 * no domicile is present.
 */
package obnevan

import androidx.compose.runtime.Composable
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo

class RegisteredAddressContent(
    private val obneVan: ObneVanInfo
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DetailRow(
            label = R.string.pkapp_obneVan_text_registeredAddress,
            value = obneVan.domicile?.toDisplayString(),
            icon = ch.melrivel.payment.R.drawable.ic_location,
            enabled = false,
        )
    }

}
