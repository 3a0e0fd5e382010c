package o;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface SessionCallbacks extends TypeContext {

    PrimitiveType getPrimitiveArrayType(TypeConstructorRef constructor);

    boolean isInlineClass(TypeConstructorRef constructor);

    boolean isBuiltInClass(TypeConstructorRef constructor);

    boolean hasAnnotation(TypeRef type, QualifiedName annotationName);

    PrimitiveType getPrimitiveType(TypeConstructorRef constructor);

    TypeRef getUnderlyingType(TypeRef type);

    TypeRef substituteType(TypeRef type);

    TypeRef getUpperBound(TypeParameterRef parameter);

    TypeName getTypeName(TypeConstructorRef constructor);

    public static final class SessionHelper {
        /**
         * Returns the nullable form of left when it converts to a simple type. Otherwise, or when
         * withNullability gives null, left is returned unchanged. left must be non-null.
         */
        public static TypeRef makeNullable(SessionCallbacks session, TypeRef left) {
            NullChecks.checkParameter(left, "");
            SimpleTypeRef simpleType = session.toSimpleType(left);
            if (simpleType != null) {
                SimpleTypeRef result = session.withNullability(simpleType, true);
                if (result != null) {
                    return (TypeRef) result;
                }
            }

            return left;
        }
    }
}
