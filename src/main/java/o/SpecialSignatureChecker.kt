/*
 * Classifies Kotlin reflection descriptors against the library's special generic signature tables.
 * Both descriptor lookups first check the member's short name against the erased-parameter
 * short-name set and return null early on a miss, which avoids computing signatures. They then
 * search overridden members with one of the two filter objects, and those filters test the
 * computed JVM signature. getSpecialSignatureInfo maps the signature of the matching function to
 * one of three categories.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object SpecialSignatureChecker : SpecialGenericSignatures() {
    @JvmStatic
    fun findOverriddenSpecialFunction(function: FunctionDescriptor): FunctionDescriptor? {
        val builtinSignature = function.name
        if (!Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES().contains(builtinSignature)) return null
        // Returns the first overridden member found by the library search that passes the
        // signature filter, or null if none passes.
        return DescriptorUtilsKt.firstOverridden(function as CallableMemberDescriptor, false, BuiltinSpecialFilter) as FunctionDescriptor?
    }

    @JvmStatic
    fun isSpecialName(name: Name): Boolean {
        return Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES().contains(name)
    }

    @JvmStatic
    fun getSpecialSignatureInfo(descriptor: CallableMemberDescriptor): SpecialGenericSignatures.SpecialSignatureInfo? {
        if (!Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES().contains(descriptor.name)) return null

        val property = DescriptorUtilsKt.firstOverridden(descriptor, false, OverriddenFunctionFilter) ?: return null

        val propertyFqName = MethodSignatureMappingKt.computeJvmSignature((property as CallableDescriptor)) ?: return null

        // Collection-parameter signatures are checked first. Otherwise the default-value table
        // decides: a NULL barrier means a generic object parameter, and any other entry means a
        // non-generic one.
        if (Companion.getERASED_COLLECTION_PARAMETER_SIGNATURES().contains(propertyFqName)) {
            return SpecialGenericSignatures.SpecialSignatureInfo.ONE_COLLECTION_PARAMETER
        }
        val mapValue = Companion.getSIGNATURE_TO_DEFAULT_VALUES_MAP().getValue(propertyFqName) as SpecialGenericSignatures.TypeSafeBarrierDescription?
        return if (mapValue == SpecialGenericSignatures.TypeSafeBarrierDescription.NULL) {
            SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_GENERIC
        } else {
            SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_NON_GENERIC
        }
    }

    @JvmStatic
    fun hasSpecialSignature(descriptor: CallableMemberDescriptor): Boolean {
        return (Companion.getERASED_VALUE_PARAMETERS_SIGNATURES() as Iterable<*>).contains(
            MethodSignatureMappingKt.computeJvmSignature(descriptor as CallableDescriptor)
        )
    }
}
