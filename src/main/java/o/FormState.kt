package o

import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField

/** What the address form ([AddressModel]) shows: the address, its fields' checks and its dialogs. */
data class FormState(
    val address: AddressRecord = AddressRecord(null, null, null, null, null, null),
    val isLoading: Boolean = false,
    val uneditable: Boolean = false,
    val isNewAddress: Boolean = false,
    val editingFinished: Boolean = false,
    val fieldStates: Map<AddressField, FieldValidationState> = emptyMap(),
    val sameAddress: Boolean = false,
    val showDiscardDialog: Boolean = false,
)
