/*
 * Shows the date-of-birth row and, when the prepaid flag is on, a read-only nationality row. The
 * flag inverts editability: when on, the date row is disabled and gets no click handler, and when
 * off it calls onChangeDateOfBirthClick. Missing values stay null instead of being formatted.
 */
package obnevan

import androidx.compose.runtime.Composable
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo
import o.DateConverter

class PersonalDetailsContent(
    private val obneVan: ObneVanInfo,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val onChangeDateOfBirthClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DetailRow(
            label = R.string.pkapp_obneVan_text_dateOfBirth,
            value = obneVan.dateOfBirth?.let(DateConverter::format),
            icon = ch.melrivel.payment.R.drawable.ic_calendar,
            onClick = if (isPrepaidEnabledFeatureFlag) null else onChangeDateOfBirthClick,
            enabled = !isPrepaidEnabledFeatureFlag
        )
        if (isPrepaidEnabledFeatureFlag) {
            DetailRow(
                label = R.string.pkapp_obneVan_text_nationality,
                value = obneVan.nationality?.let(NationalityFormatter::format),
                icon = ch.melrivel.payment.R.drawable.ic_flag,
                enabled = false,
            )
        }
    }
}
