/*
 * Maps Kotlin metadata protobuf enums to descriptor enums. toKind maps a member kind to a callable
 * member kind, and toVisibility maps a visibility to a descriptor visibility. Both fall back to a
 * fixed default for null or unlisted input instead of failing. flags is only null-checked and does
 * not affect either result.
 */
package app;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlags;

import kotlin.jvm.internal.Intrinsics;

public final class ProtoEnumConversions {
    public static final CallableMemberDescriptor.Kind toKind(ProtoEnumFlags flags, ProtoBuf.MemberKind memberKind) {
        // Throws if flags is null. The empty message string only labels the failure.
        Intrinsics.checkNotNullParameter(flags, "");
        // A null member kind skips the switch and is treated as an ordinary declaration.
        if (memberKind != null) {
            switch (memberKind) {
                case FAKE_OVERRIDE:
                    return CallableMemberDescriptor.Kind.FAKE_OVERRIDE;
                case DELEGATION:
                    return CallableMemberDescriptor.Kind.DELEGATION;
                case SYNTHESIZED:
                    return CallableMemberDescriptor.Kind.SYNTHESIZED;
                // Every case not listed, including DECLARATION itself, falls through to
                // DECLARATION after the switch.
                default:
                    break;
            }
        }
        return CallableMemberDescriptor.Kind.DECLARATION;
    }

    public static final DescriptorVisibility toVisibility(ProtoEnumFlags flags, ProtoBuf.Visibility visibility) {
        Intrinsics.checkNotNullParameter(flags, "");
        // A null visibility resolves to PRIVATE, the most restrictive choice.
        DescriptorVisibility defaultVisibility = DescriptorVisibilities.PRIVATE;
        DescriptorVisibility result;
        if (visibility != null) {
            switch (visibility) {
                case INTERNAL:
                    result = DescriptorVisibilities.INTERNAL;
                    break;
                case PRIVATE:
                    result = DescriptorVisibilities.PRIVATE;
                    break;
                case PRIVATE_TO_THIS:
                    result = DescriptorVisibilities.PRIVATE_TO_THIS;
                    break;
                case PROTECTED:
                    result = DescriptorVisibilities.PROTECTED;
                    break;
                case PUBLIC:
                    result = DescriptorVisibilities.PUBLIC;
                    break;
                case LOCAL:
                    result = DescriptorVisibilities.LOCAL;
                    break;
                // Any enum constant without its own case also becomes PRIVATE. For example, a
                // newly added proto visibility would be read as private, not as public.
                default:
                    result = DescriptorVisibilities.PRIVATE;
                    break;
            }
        } else {
            result = defaultVisibility;
        }
        // Asserts that the chosen DescriptorVisibilities constant is non-null before returning it.
        Intrinsics.checkNotNullExpressionValue(result, "");
        return result;
    }
}
