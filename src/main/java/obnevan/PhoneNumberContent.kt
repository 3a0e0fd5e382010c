/*
 * Shows the registered phone number as a disabled detail row, formatting it only when both the
 * number and its inner value are present and passing null otherwise.
 */
package obnevan

import androidx.compose.runtime.Composable
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo
import o.formatPhoneNumber

class PhoneNumberContent(
    private val obneVan: ObneVanInfo
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DetailRow(
            label = R.string.pkapp_obneVan_text_registeredPhoneNumber,
            value = obneVan.registeredPhoneNumber?.value?.formatPhoneNumber(),
            icon = ch.melrivel.payment.R.drawable.ic_phone,
            enabled = false,
        )
    }
}
