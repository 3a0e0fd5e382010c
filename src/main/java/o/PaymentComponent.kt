package o

import kotlin.reflect.KProperty

/**
 * The payment module's component as the merchant header builder reads it (reached through the
 * hidden class lookup o.ClassResolver): its lazily created merchant icon path resolver.
 */
class PaymentComponent(@JvmField val iconPathResolver: DelegatedValue) {

    /** A lazily created value, read for the property it backs. */
    fun interface DelegatedValue {
        fun getValue(property: KProperty<*>): Any?
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(PaymentComponent::iconPathResolver)
    }
}
