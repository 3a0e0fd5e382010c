/*
 * Predicate that accepts only function descriptors whose computed JVM signature is one of the
 * special erased-parameter signatures; any other member kind is rejected.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object OverriddenFunctionFilter : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(it: CallableMemberDescriptor): Boolean {
        return it is FunctionDescriptor && SpecialSignatureChecker.hasSpecialSignature(it)
    }
}
