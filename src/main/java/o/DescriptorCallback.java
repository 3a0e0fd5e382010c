/*
 * Marker interface joining the callable member descriptor type with AccessorHolder, adding no
 * members.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface DescriptorCallback extends CallableMemberDescriptor, AccessorHolder {
}
