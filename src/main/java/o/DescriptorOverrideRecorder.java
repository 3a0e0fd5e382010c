/*
 * Narrows the binder so that markOverridden and markOverrides both check their arguments for null
 * and pass the pair, in unchanged order, to one recordOverride hook. markRoot stays abstract.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public abstract class DescriptorOverrideRecorder extends DescriptorOverrideBinder {
    /**
     * Receives either mark call's arguments as given, so it cannot tell which of the two was
     * called.
     */
    protected abstract void recordOverride(CallableMemberDescriptor descriptor, CallableMemberDescriptor descriptor2);

    @Override
    public final void markOverridden(CallableMemberDescriptor descriptor, CallableMemberDescriptor overriddenDescriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "");
        Intrinsics.checkNotNullParameter(overriddenDescriptor, "");
        recordOverride(descriptor, overriddenDescriptor);
    }

    @Override
    public final void markOverrides(CallableMemberDescriptor descriptor, CallableMemberDescriptor descriptor2) {
        Intrinsics.checkNotNullParameter(descriptor, "");
        Intrinsics.checkNotNullParameter(descriptor2, "");
        recordOverride(descriptor, descriptor2);
    }
}
