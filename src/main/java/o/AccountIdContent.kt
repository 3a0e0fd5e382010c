package o

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import obnevan.ActionButtonContent

/** The MELRIVEL ID as the overview creates or deletes it: its form. */
internal typealias AccountId = ObneVanForm

/** The MELRIVEL ID overview's button: creates the MELRIVEL ID, or deletes an existing one ([OperationDispatchLambda]). */
@Composable
internal fun createContent(
    obneVan: AccountId,
    operation: ObneVanOperation,
    areConditionsAccepted: Boolean,
    onCreateObneVanClick: (AccountId, Boolean) -> Unit,
    onDeleteObneVanClick: () -> Unit,
    scope: ColumnScope,
) {
    Button(
        OperationDispatchLambda(operation, onCreateObneVanClick, obneVan, areConditionsAccepted, onDeleteObneVanClick),
        modifier = Modifier.fillMaxWidth(),
    ) { ActionButtonContent(operation)(this) }
}
