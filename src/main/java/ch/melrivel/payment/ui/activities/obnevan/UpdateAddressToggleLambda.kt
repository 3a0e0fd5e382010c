/*
 * One-argument callback that casts its argument to Boolean and hands it to onCheckedChange; a null
 * or non-Boolean argument throws ClassCastException.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.internal.Lambda
import shared.UpdateAddressViewModel

internal class UpdateAddressToggleLambda(
    private val viewModel: UpdateAddressViewModel
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(checked: Any?) = run {
        viewModel.onCheckedChange(checked as Boolean)
        Unit
    }
}
