/*
 * Callback with no arguments that asks the address view model to clear its flags and returns Unit.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.internal.Lambda
import o.AddressModel as UpdateAddressViewModel

internal class UpdateAddressClearLambda(
    private val viewModel: UpdateAddressViewModel
) : Lambda<Any>(0), () -> Any {
    override fun invoke() = run {
        viewModel.clearFlags()
        Unit
    }
}
