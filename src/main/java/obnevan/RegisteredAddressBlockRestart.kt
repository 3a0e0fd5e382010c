package obnevan

import androidx.compose.runtime.Composable

// Re-runs RegisteredAddressBlock when its scope recomposes.
class RegisteredAddressBlockRestart(
    private val obneVan: ObneVanData,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The changed value is held but not forwarded, so only two arguments reach
        // RegisteredAddressBlock.
        RegisteredAddressBlock(
            obneVan,
            isPrepaidEnabledFeatureFlag
        )
    }
}
