/*
 * Deprecation info whose level is always ERROR; the origin passed in is only checked for null and
 * is not stored.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DescriptorBasedDeprecationInfo;

public final class ErrorDeprecationOverride extends DescriptorBasedDeprecationInfo {

    public ErrorDeprecationOverride(final DeprecationSource origin) {
        super();
        Intrinsics.checkNotNull(origin, "");
    }

    @Override
    public final DeprecationLevelValue getDeprecationLevel() {
        return DeprecationLevelValue.ERROR;
    }
}
