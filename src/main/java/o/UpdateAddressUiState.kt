/*
 * Immutable state for an address create-or-edit screen, holding the address, editing and
 * default-shipping flags, and two dialog flags.
 */
package o

import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField

internal data class UpdateAddressUiState(
    val address: Address = Address(),
    val isDefaultShippingAddress: Boolean = false,
    val isEditable: Boolean = true,
    val isCreate: Boolean = false,
    val isDefaultToggleVisible: Boolean = true,
    val addressValidationState: Map<AddressField, FieldValidationState> = emptyMap(),
    val showCancelConfirmationDialog: Boolean = false,
    val showDuplicatedEntryDialog: Boolean = false,
)
