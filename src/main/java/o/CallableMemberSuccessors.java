/*
 * Stateless singleton: the private constructor makes INSTANCE the only instance, used as the
 * GraphTraversal successor strategy for callable member descriptors.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberSuccessors implements GraphTraversal.Successors<CallableMemberDescriptor> {
    public static final CallableMemberSuccessors INSTANCE = new CallableMemberSuccessors();

    private CallableMemberSuccessors() {
    }
}
