/*
 * Supplies ViewModel creation extras as a no-argument function object, so an instance can be
 * passed wherever a `() -> CreationExtras` is expected.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PaymentActivityCreationExtras9(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    /**
     * Uses the activity's default extras both when no producer is given and when the producer
     * returns null.
     */
    override fun invoke(): CreationExtras = this.extrasProducer?.let { it() }
        ?: activity.defaultViewModelCreationExtras
}
