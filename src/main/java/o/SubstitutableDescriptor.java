/*
 * Descriptor element that can be rewritten through a TypeSubstitutor or copied; both return this
 * interface type.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface SubstitutableDescriptor extends DescriptorElement {
    SubstitutableDescriptor substitute(TypeSubstitutor typeSubstitutor);

    SubstitutableDescriptor copy();
}
