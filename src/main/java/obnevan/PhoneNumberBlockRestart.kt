package obnevan

import androidx.compose.runtime.Composable

// Re-runs PhoneNumberBlock when its scope recomposes.
class PhoneNumberBlockRestart(
    private val obneVan: ObneVanData,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only obneVan and the flag are forwarded; changed is kept but unused here.
        PhoneNumberBlock(
            obneVan,
            isPrepaidEnabledFeatureFlag
        )
    }
}
