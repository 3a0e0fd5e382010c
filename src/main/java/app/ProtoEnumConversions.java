package app;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoEnumConversions {
    /**
     * A null member kind, or any value other than the three listed, maps to DECLARATION.
     */
    public static final CallableMemberDescriptor.Kind toKind(ProtoFlags flags, ProtoBuf.MemberKind memberKind) {
        NullChecks.checkParameter(flags, "");
        if (memberKind != null) {
            switch (memberKind) {
                case FAKE_OVERRIDE:
                    return CallableMemberDescriptor.Kind.FAKE_OVERRIDE;
                case DELEGATION:
                    return CallableMemberDescriptor.Kind.DELEGATION;
                case SYNTHESIZED:
                    return CallableMemberDescriptor.Kind.SYNTHESIZED;
                default:
                    break;
            }
        }
        return CallableMemberDescriptor.Kind.DECLARATION;
    }

    /**
     * A null visibility and any unlisted value both fall back to PRIVATE, so the result is never
     * null.
     */
    public static final MemberVisibility toVisibility(ProtoFlags flags, ProtoBuf.Visibility visibility) {
        NullChecks.checkParameter(flags, "");
        MemberVisibility defaultVisibility = MemberVisibilities.PRIVATE;
        MemberVisibility result;
        if (visibility != null) {
            switch (visibility) {
                case INTERNAL:
                    result = MemberVisibilities.INTERNAL;
                    break;
                case PRIVATE:
                    result = MemberVisibilities.PRIVATE;
                    break;
                case PRIVATE_TO_THIS:
                    result = MemberVisibilities.PRIVATE_TO_THIS;
                    break;
                case PROTECTED:
                    result = MemberVisibilities.PROTECTED;
                    break;
                case PUBLIC:
                    result = MemberVisibilities.PUBLIC;
                    break;
                case LOCAL:
                    result = MemberVisibilities.LOCAL;
                    break;
                default:
                    result = MemberVisibilities.PRIVATE;
                    break;
            }
        } else {
            result = defaultVisibility;
        }
        // Cannot fail here, since every branch assigns a non-null constant.
        NullChecks.checkValue(result, "");
        return result;
    }
}
