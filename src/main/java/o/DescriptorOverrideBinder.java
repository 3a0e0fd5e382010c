/*
 * Base for handling override relations between callable member descriptors. bindOverrides checks
 * both arguments and stores the overridden collection on the descriptor, while subclasses decide
 * what marking an override, an overridden member or a root does.
 */
package o;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public abstract class DescriptorOverrideBinder {
    public void bindOverrides(CallableMemberDescriptor descriptor, Collection<? extends CallableMemberDescriptor> overridden) {
        // Kotlin's check throws on null, naming an empty parameter.
        Intrinsics.checkNotNullParameter(descriptor, "");
        Intrinsics.checkNotNullParameter(overridden, "");
        descriptor.setOverriddenDescriptors(overridden);
    }

    public abstract void markOverridden(CallableMemberDescriptor descriptor, CallableMemberDescriptor descriptor2);

    public abstract void markRoot(CallableMemberDescriptor descriptor);

    public abstract void markOverrides(CallableMemberDescriptor descriptor, CallableMemberDescriptor descriptor2);
}
