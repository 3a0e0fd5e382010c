/*
 * Converts protobuf metadata enums into descriptor enums for modality, class kind and variance.
 * The methods are static and stateless. Modality and class kind fall back to defaults on null
 * input, while both variance converters reject null and unsupported values.
 */
package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class ProtoConverters {
    public static final ProtoConverters INSTANCE = new ProtoConverters();

    private ProtoConverters() {
    }

    public static Modality toModality(ProtoBuf.Modality modality) {
        // Any value other than OPEN, ABSTRACT or SEALED, including FINAL, maps to FINAL; null also
        // maps to FINAL.
        if (modality != null) {
            return modality == ProtoBuf.Modality.OPEN ? Modality.OPEN : modality == ProtoBuf.Modality.ABSTRACT ? Modality.ABSTRACT : modality == ProtoBuf.Modality.SEALED ? Modality.SEALED : Modality.FINAL;
        }
        return Modality.FINAL;
    }

    public static ClassKind toClassKind(ProtoBuf.Class.Kind kind) {
        // A null kind is treated as a plain class.
        if (kind == null) {
            return ClassKind.CLASS;
        }
        switch (kind) {
            case CLASS:
                return ClassKind.CLASS;
            case INTERFACE:
                return ClassKind.INTERFACE;
            case ENUM_CLASS:
                return ClassKind.ENUM_CLASS;
            case ENUM_ENTRY:
                return ClassKind.ENUM_ENTRY;
            case ANNOTATION_CLASS:
                return ClassKind.ANNOTATION_CLASS;
            case OBJECT:
                return ClassKind.OBJECT;
            // Companion objects collapse into OBJECT, so callers cannot tell them apart from plain
            // objects after conversion.
            case COMPANION_OBJECT:
                return ClassKind.OBJECT;
            // Any kind not listed above falls back to CLASS.
            default:
                return ClassKind.CLASS;
        }
    }

    public static Variance toVariance(ProtoBuf.TypeParameter.Variance variance) {
        Intrinsics.checkNotNullParameter(variance, "");
        switch (variance) {
            case IN:
                return Variance.IN_VARIANCE;
            case INV:
                return Variance.INVARIANT;
            case OUT:
                return Variance.OUT_VARIANCE;
            default:
                // Reached only for enum constants the switch does not list.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static Variance toVariance(ProtoBuf.Type.Argument.Projection projection) {
        Intrinsics.checkNotNullParameter(projection, "");
        switch (projection) {
            case IN:
                return Variance.IN_VARIANCE;
            case INV:
                return Variance.INVARIANT;
            case OUT:
                return Variance.OUT_VARIANCE;
            // Star projections have no variance. For example, passing STAR throws with the message
            // "Only IN, OUT and INV are supported. Actual argument: STAR", so callers must handle
            // star projections before converting.
            case STAR:
                StringBuilder sb = new StringBuilder();
                sb.append("Only IN, OUT and INV are supported. Actual argument: ");
                sb.append(projection);
                throw new IllegalArgumentException(sb.toString());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
