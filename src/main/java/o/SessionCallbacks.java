package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

/**
 * An older kotlin-reflect's TypeSystemCommonBackendContext over the real TypeSystemContext, with the
 * substituted underlying type of an inline class as a member.
 */
public interface SessionCallbacks extends TypeSystemContext {

    PrimitiveType getPrimitiveArrayType(TypeConstructorMarker constructor);

    boolean isInlineClass(TypeConstructorMarker constructor);

    boolean isBuiltInClass(TypeConstructorMarker constructor);

    boolean hasAnnotation(KotlinTypeMarker type, FqName annotationName);

    PrimitiveType getPrimitiveType(TypeConstructorMarker constructor);

    KotlinTypeMarker getUnderlyingType(KotlinTypeMarker type);

    KotlinTypeMarker substituteType(KotlinTypeMarker type);

    KotlinTypeMarker getUpperBound(TypeParameterMarker parameter);

    FqNameUnsafe getTypeName(TypeConstructorMarker constructor);

    public static final class SessionHelper {
        /**
         * Returns the nullable form of left when it converts to a rigid type. Otherwise, or when
         * withNullability gives null, left is returned unchanged. left must be non-null.
         */
        public static KotlinTypeMarker makeNullable(SessionCallbacks session, KotlinTypeMarker left) {
            Intrinsics.checkNotNullParameter(left, "");
            RigidTypeMarker simpleType = session.asRigidType(left);
            if (simpleType != null) {
                RigidTypeMarker result = session.withNullability(simpleType, true);
                if (result != null) {
                    return (KotlinTypeMarker) result;
                }
            }

            return left;
        }
    }
}
