/*
 * Holds the arguments of one ConditionsBlock call as a composable lambda so the same call can be
 * made again. It forwards the modifier, the callbacks, the validation state and the accepted flag
 * in constructor order, while changed and default are stored but not passed on.
 */
package obnevan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.melrivel.payment.ui.activities.common.FieldValidationState

// Re-runs ConditionsBlock when its scope recomposes.
class ConditionsBlockRestart(
    private val modifier: Modifier,
    private val onLinkClick: (String) -> Unit,
    private val onConditionsAcceptedChange: (Boolean) -> Unit,
    private val validationState: FieldValidationState,
    private val areConditionsAccepted: Boolean,
    private val changed: Int,
    private val default: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ConditionsBlock(
            modifier,
            onLinkClick,
            onConditionsAcceptedChange,
            validationState,
            areConditionsAccepted
        )
    }

}
