package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

object DescriptorSupport {

    @JvmStatic
    fun CallableMemberDescriptor.resolveName(): String? {
        // The result of this call is discarded. Only what the call itself does remains.
        DescriptorFilter.isEligible(this as DescriptorNode)
        val overridden = DescriptorLookup.firstOverridden(DescriptorLookup.unwrap(this), TargetDescriptorPredicate)
            ?: return null
        return (SpecialNames.nameMap()[DescriptorLookup.lookupKey(overridden as DescriptorNode)] as NameValue?)
            ?.let { entry ->
                val name = entry.text
                // A null text is reported, but it is still returned as null.
                if (name == null) {
                    NameValue.reportNull(1)
                }
                name
            }
    }

    @JvmStatic
    val CallableMemberDescriptor.isTargetDescriptor: Boolean
        get() {
            // The short-name set check comes first, so most descriptors are rejected before the
            // costlier checks.
            if (ae_() !in SpecialNames.shortNames()) {
                return false
            }
            return checkDescriptor()
        }

    private fun CallableMemberDescriptor.checkDescriptor(): Boolean {
        val descriptor = this as DescriptorNode
        val hasKnownKey = DescriptorLookup.matchKey(descriptor) in SpecialNames.qualifiedNames()
        // A known key counts only when there is no default implementation.
        if (hasKnownKey && getDefaultImpl().isEmpty()) {
            return true
        }
        if (!DescriptorFilter.isEligible(descriptor)) {
            return false
        }
        // This recurses up through the overridden descriptors and succeeds if any ancestor
        // qualifies.
        return overriddenDescriptors.any { it.isTargetDescriptor }
    }
}
