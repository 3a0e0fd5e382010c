/*
 * Acts as a function object that returns the activity's ViewModelStore.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PaymentActivityViewModelStore8(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Reads the store on each call, not once at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
