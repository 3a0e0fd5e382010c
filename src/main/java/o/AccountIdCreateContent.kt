/*
 * Stores the account id, operation, acceptance flag, two click callbacks and a ColumnScope, and
 * passes them unchanged to createContent when invoked.
 */
package o

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation

// Re-runs createContent with the arguments captured at composition time.
internal class AccountIdCreateContent(
    private val obneVan: AccountId,
    private val operation: ObneVanOperation,
    private val areConditionsAccepted: Boolean,
    private val onCreateObneVanClick: (AccountId, Boolean) -> Unit,
    private val onDeleteObneVanClick: () -> Unit,
    private val scope: ColumnScope,
) {

    /**
     * This must be called from a composable context, and the ColumnScope is passed as an ordinary
     * argument rather than used as a receiver.
     */
    @Composable
    operator fun invoke() = createContent(
        obneVan = obneVan,
        operation = operation,
        areConditionsAccepted = areConditionsAccepted,
        onCreateObneVanClick = onCreateObneVanClick,
        onDeleteObneVanClick = onDeleteObneVanClick,
        scope = scope
    )
}
