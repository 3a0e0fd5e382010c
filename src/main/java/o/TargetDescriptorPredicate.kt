/*
 * Exposes isTargetDescriptor as a function value, passed to firstOverridden as the predicate in
 * resolveName.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

object TargetDescriptorPredicate : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        return DescriptorSupport.run {
            descriptor.isTargetDescriptor
        }
    }
}
