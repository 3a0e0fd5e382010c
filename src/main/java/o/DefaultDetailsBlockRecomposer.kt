package o

import androidx.compose.runtime.Composable

import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField

/**
 * Holds the profile, field states and callbacks so DefaultDetailsBlock can be invoked later as a
 * composable.
 */
class DefaultDetailsBlockRecomposer(
    private val obneVan: IdentityProfile,
    private val onManageAddressClick: () -> Unit,
    private val fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    private val onManageEmailClick: () -> Unit,
    private val onManagePhoneClick: () -> Unit,
) {
    @Composable operator fun invoke() {
        // Arguments are positional, so their order must match DefaultDetailsBlock's parameter
        // order; the address callback comes before fieldStates here.
        DefaultDetailsBlock(
            obneVan, onManageAddressClick, fieldStates, onManageEmailClick, onManagePhoneClick
        )
    }
}
