package obnevan

import androidx.compose.runtime.Composable
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo as ObneVanData

// Re-runs RegisteredAddressBlock when its scope recomposes.
class RegisteredAddressBlockRestart(
    private val obneVan: ObneVanData,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The flag and changed value are held but not forwarded, so only obneVan reaches
        // RegisteredAddressContent.
        RegisteredAddressContent(
            obneVan
        )()
    }
}
