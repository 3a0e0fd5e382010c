/*
 * Binds a confirmation type, a status icon and three strings so that a caller only has to supply
 * the Modifier.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import o.ConfirmationMainInfo as MainInfoComposable

class MainInfoComposableLambda constructor(
    private val confirmationType: ConfirmationType,
    private val statusIcon: StatusIcon,
    private val title: String,
    private val subtitle: String,
    private val body: String
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Passes the modifier first, followed by the stored values in constructor order, to
        // ConfirmationMainInfo.
        MainInfoComposable(
            modifier,
            confirmationType,
            statusIcon,
            title,
            subtitle,
            body
        )
    }
}
