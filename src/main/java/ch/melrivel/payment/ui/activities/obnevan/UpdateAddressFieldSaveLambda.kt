/*
 * Three-argument callback that casts its raw arguments to an address field, the field's new text
 * and the map of per-field validation states, then passes them to updateField.
 */
package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField
import kotlin.jvm.internal.Lambda
import o.AddressModel as UpdateAddressViewModel

internal class UpdateAddressFieldSaveLambda(
    private val viewModel: UpdateAddressViewModel
) : Lambda<Any>(3), (Any?, Any?, Any?) -> Any {
    override fun invoke(field: Any?, value: Any?, values: Any?) =
        run {
            field as AddressField
            value as String
            // The map cast is unchecked, so a wrong key or value type shows up only when the view
            // model reads the map. The two casts above fail at once.
            values as Map<AddressField, FieldValidationState>
            viewModel.updateField(field, value, values)
            Unit
        }
}
