/*
 * Builds Kotlin types for flexible-type metadata during kotlin-reflect deserialization. Only the
 * "kotlin.jvm.PlatformType" id is accepted; any other id yields an error type that records the id
 * and both bounds as strings. For platform types, the proto's raw-type extension decides between a
 * raw type and an ordinary flexible type built from the same lower and upper bounds.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

/**
 * kotlin-reflect's Java flexible type deserializer. This is a stateless singleton; use INSTANCE, since the constructor is private.
 */
public final class PlatformFlexibleTypeCreator implements FlexibleTypeDeserializer {
    /**
     * The class holds no fields, so a single shared instance serves every caller.
     */
    public static final PlatformFlexibleTypeCreator INSTANCE = new PlatformFlexibleTypeCreator();
    
    private PlatformFlexibleTypeCreator() {
    }

    @Override
    public final KotlinType create(
            ProtoBuf.Type type,
            String flexibleId,
            SimpleType lowerBound,
            SimpleType upperBound) {
        // Each check throws on a null argument; the empty string is passed as the parameter name.
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(flexibleId, "");
        Intrinsics.checkNotNullParameter(lowerBound, "");
        Intrinsics.checkNotNullParameter(upperBound, "");
        if (!Intrinsics.areEqual((Object) flexibleId, (Object) "kotlin.jvm.PlatformType")) {
            return (KotlinType) ErrorUtils.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString());
        }
        // hasExtension throws if the registered extension belongs to a different message type than
        // this ProtoBuf.Type.
        if (type.hasExtension(JvmProtoBuf.isRaw)) {
            // A raw Java type keeps both bounds but is represented as RawTypeImpl rather than a
            // plain flexible type.
            return (KotlinType) new RawTypeImpl(lowerBound, upperBound);
        } else {
            return (KotlinType) KotlinTypeFactory.flexibleType(lowerBound, upperBound);
        }
    }
}
