package o;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DescriptorBasedDeprecationInfo;

/**
 * kotlin-reflect's descriptor deprecation under the name ErrorDeprecationOverride extends.
 */
public abstract class DeprecationLevelBase extends DescriptorBasedDeprecationInfo {
}
