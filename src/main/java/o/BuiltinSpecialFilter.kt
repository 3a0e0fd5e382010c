/*
 * Predicate that accepts callable members whose computed JVM signature is one of the special
 * erased-parameter signatures.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

object BuiltinSpecialFilter : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(it: CallableMemberDescriptor): Boolean {
        return SpecialSignatureChecker.hasSpecialSignature(it)
    }
}
