/*
 * Helpers over Kotlin reflection descriptors for the builtin special properties listed by
 * BuiltinSpecialProperties. isTargetDescriptor first rejects unknown short names, then accepts a
 * parameterless member with a known qualified name or recurses into the overridden descriptors of
 * builtins. resolveName uses that test, through TargetDescriptorPredicate, to find the first
 * matching overridden descriptor and maps its qualified name to a JVM getter name.
 */
package o

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object DescriptorSupport {

    @JvmStatic
    fun CallableMemberDescriptor.resolveName(): String? {
        KotlinBuiltIns.isBuiltIn(this as DeclarationDescriptor)
        // An accessor is first swapped for its property so the property's name is looked up, and a
        // null result means nothing matches.
        val overridden = DescriptorUtilsKt.firstOverridden(DescriptorUtilsKt.getPropertyIfAccessor(this), false, TargetDescriptorPredicate)
            ?: return null
        // Null when the map has no entry for the qualified name, and otherwise the mapped Name as
        // a string.
        return (BuiltinSpecialProperties.INSTANCE.getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP()[DescriptorUtilsKt.getFqNameSafe(overridden as DeclarationDescriptor)] as Name?)
            ?.let { entry ->
                entry.asString()
            }
    }

    @JvmStatic
    val CallableMemberDescriptor.isTargetDescriptor: Boolean
        get() {
            // The cheap short-name check runs first, so checkDescriptor only sees names already in
            // the special set.
            if (name !in BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES()) {
                return false
            }
            return checkDescriptor()
        }

    private fun CallableMemberDescriptor.checkDescriptor(): Boolean {
        val descriptor = this as DeclarationDescriptor
        val hasKnownKey = DescriptorUtilsKt.fqNameOrNull(descriptor) in BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES()
        // A known key counts only when there are no value parameters.
        if (hasKnownKey && valueParameters.isEmpty()) {
            return true
        }
        // For a non-builtin without a known parameterless key, the search stops without looking at
        // overrides.
        if (!KotlinBuiltIns.isBuiltIn(descriptor)) {
            return false
        }
        // Recurses through isTargetDescriptor, so a builtin qualifies if any descriptor it
        // overrides, at any depth, matches.
        return overriddenDescriptors.any { it.isTargetDescriptor }
    }
}
