package obnevan

import androidx.compose.runtime.Composable
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation

// Re-runs MelrivelRegisteredAccountBlock when its scope recomposes.
class MelrivelRegisteredAccountBlockRestart(
    private val operation: ObneVanOperation,
    private val onGoToPersonalDetailsClicked: () -> Unit,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Operation and click are passed in constructor order; the flag and changed are stored but not forwarded.
        MelrivelRegisteredAccountContent(
            operation,
            onGoToPersonalDetailsClicked,
            0
        )()
    }

}
