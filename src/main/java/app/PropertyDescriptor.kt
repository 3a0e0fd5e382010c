/*
 * Describes a property of type V through its getter and its const and lateinit flags. Getter is
 * also a FunctionDescriptor and leads back to the property through descriptor().
 */
package app

interface PropertyDescriptor<out V> : CallableDescriptor<V> {

    val getter: Getter<V>

    val isConst: Boolean

    val isLateinit: Boolean

    interface DescriptorProvider<out V> {

        fun descriptor(): PropertyDescriptor<V>
    }

    interface Getter<out V> : DescriptorProvider<V>, FunctionDescriptor<V>
}
