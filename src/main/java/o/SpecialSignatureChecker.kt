package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures

object SpecialSignatureChecker : SpecialGenericSignatures() {
    @JvmStatic
    fun findOverriddenSpecialFunction(function: FunctionMemberDescriptor): FunctionMemberDescriptor? {
        val builtinSignature = function.ae_()
        if (!SpecialGenericSignatures.ICustomTabsCallback().contains(builtinSignature)) return null
        return DescriptorSearch.findFirstOverridden(function as CallableMemberDescriptor, BuiltinSpecialFilter) as FunctionMemberDescriptor?
    }

    @JvmStatic
    fun isSpecialName(name: MemberName): Boolean {
        return SpecialGenericSignatures.ICustomTabsCallback().contains(name)
    }

    @JvmStatic
    fun getSpecialSignatureInfo(descriptor: CallableMemberDescriptor): SpecialGenericSignatures.SpecialSignatureInfo? {
        if (!SpecialGenericSignatures.ICustomTabsCallback().contains(descriptor.ae_())) return null

        // Without an overridden function that has a special signature there is no info, so this
        // returns null.
        val property = DescriptorSearch.findFirstOverridden(descriptor, OverriddenFunctionFilter) ?: return null

        val propertyFqName = SignatureComputer.computeSignature((property as SignatureOwner)) ?: return null

        // Signatures in this set take precedence over the barrier map lookup below.
        if (SpecialGenericSignatures.onNavigationEvent().contains(propertyFqName)) {
            return SpecialGenericSignatures.SpecialSignatureInfo.ONE_COLLECTION_PARAMETER
        }
        val mapValue = MapLookup.getValue(SpecialGenericSignatures.`ICustomTabsCallback$Default`(), propertyFqName) as SpecialGenericSignatures.TypeSafeBarrierDescription?
        return if (mapValue == SpecialGenericSignatures.TypeSafeBarrierDescription.NULL) {
            SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_GENERIC
        } else {
            SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_NON_GENERIC
        }
    }

    @JvmStatic
    fun hasSpecialSignature(descriptor: CallableMemberDescriptor): Boolean {
        // A null computed signature is tested for membership like any other value.
        return IterableUtils.containsElement(
            SpecialGenericSignatures.extraCallbackWithResult() as Iterable<*>,
            SignatureComputer.computeSignature(descriptor as SignatureOwner)
        )
    }
}
