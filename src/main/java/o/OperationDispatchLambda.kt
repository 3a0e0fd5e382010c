/*
 * Packs an operation, the form, the conditions flag and two callbacks into a no-argument function;
 * for CREATE it passes the form and flag to the create callback, and unlisted operations do
 * nothing.
 */
package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation

internal class OperationDispatchLambda(
    private val operation: ObneVanOperation,
    private val onCreateObneVanClick: (ObneVanForm, Boolean) -> Unit,
    private val obneVan: ObneVanForm,
    private val areConditionsAccepted: Boolean,
    private val onDeleteObneVanClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (operation) {
            ObneVanOperation.CREATE -> onCreateObneVanClick(obneVan, areConditionsAccepted)
            ObneVanOperation.UPDATE -> onDeleteObneVanClick()
            else -> Unit
        }
    }
}
