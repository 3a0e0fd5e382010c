package o

import androidx.compose.runtime.Composable

import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField

/**
 * Holds the profile, field states and callbacks so the default details block
 * (DefaultDetailsBlockLambda) can be invoked later as a composable.
 */
internal class DefaultDetailsBlockRecomposer(
    private val obneVan: ObneVanForm,
    private val onManageAddressClick: () -> Unit,
    private val fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    private val onManageEmailClick: () -> Unit,
    private val onManagePhoneClick: () -> Unit,
) {
    @Composable operator fun invoke() {
        // Arguments are positional, so their order must match DefaultDetailsBlockLambda's parameter
        // order; fieldStates comes before the address callback there.
        DefaultDetailsBlockLambda(
            obneVan, fieldStates, onManageAddressClick, onManageEmailClick, onManagePhoneClick
        )()
    }
}
