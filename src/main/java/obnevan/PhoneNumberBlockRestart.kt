package obnevan

import androidx.compose.runtime.Composable
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo as ObneVanData

// Re-runs PhoneNumberBlock when its scope recomposes.
class PhoneNumberBlockRestart(
    private val obneVan: ObneVanData,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only obneVan is forwarded; the flag and changed are kept but unused here.
        PhoneNumberContent(
            obneVan
        )()
    }
}
