/*
 * Contract for Kotlin reflection callable descriptors. It narrows overriddenDescriptors to its own
 * type and adds copying, type substitution, getter and setter access, and a list of value
 * parameters.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface OverridableDescriptor
        extends CallableMemberDescriptor, DescriptorBase {

    OverridableDescriptor copyWithExtras();

    Getter getter();

    Setter setter();

    Api30Helper api30HelperWithExtras();

    @Override
    Collection<? extends OverridableDescriptor> overriddenDescriptors();

    Api30Helper api30Helper();

    OverridableDescriptor substituteTypes(final TypeSubstitutor typeSubstitutor);

    List<ValueParameter> valueParameters();
}
