package obnevan

import androidx.compose.runtime.Composable
import ch.bcv.melrivel.R

/**
 * Content for the registered phone block, shown as a read-only row.
 */
class PhoneNumberContent(
    private val obneVan: ObneVanData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DetailRow(
            label = R.string.pkapp_obneVan_text_registeredPhoneNumber,
            value = obneVan.phone?.number?.let(PhoneFormatter::format),
            icon = ch.melrivel.payment.R.drawable.ic_phone,
            enabled = false,
        )
    }
}
