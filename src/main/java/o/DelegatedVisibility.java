/*
 * Wraps a Visibility so it can serve as a DescriptorVisibility, forwarding the delegate, the
 * display name and normalization to the wrapped value. Subclasses supply whatever else
 * DescriptorVisibility requires.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public abstract class DelegatedVisibility extends DescriptorVisibility {
    private final Visibility source;

    public DelegatedVisibility(Visibility delegate) {
        super();
        // Rejecting a null delegate here means the later forwarding calls never dereference null.
        Intrinsics.checkNotNullParameter(delegate, "");
        this.source = delegate;
    }

    @Override
    public final Visibility getDelegate() {
        return this.source;
    }

    @Override
    public final String getInternalDisplayName() {
        return this.source.getInternalDisplayName();
    }

    @Override
    public final DescriptorVisibility normalize() {
        // The normalized kind is converted back into a DescriptorVisibility, and a null result fails the
        // check.
        DescriptorVisibility normalized = DescriptorVisibilities.toDescriptorVisibility(this.source.normalize());
        Intrinsics.checkNotNullExpressionValue(normalized, "");
        return normalized;
    }
}
