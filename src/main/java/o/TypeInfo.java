package o;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Iterator;

public abstract class TypeInfo implements ExecutorAdapter {
    public static final Factory FACTORY;

    @Override
    public AnnotationElement findAnnotation(final QualifiedName name) {
        NullChecks.checkParameter((Object) name, "");
        final TypeAnnotationOwner owner = (TypeAnnotationOwner) this;
        NullChecks.checkParameter((Object) name, "");
        final Iterator<?> iterator = ((Iterable<?>) owner.getAnnotations()).iterator();
        Object containingAnnotation;
        QualifiedName annotationName;
        do {
            final boolean hasNext = iterator.hasNext();
            // Reset before each check so that running out of annotations returns null, not the
            // last one seen.
            containingAnnotation = null;
            if (!hasNext) {
                break;
            }
            containingAnnotation = iterator.next();
            final ClassIdentifier classIdentifier = ((AnnotationElement) containingAnnotation).getClassIdentifier();
            annotationName = null;
            // An annotation without a class identifier gets a null name and can never match, since
            // name is non-null.
            if (classIdentifier != null) {
                annotationName = classIdentifier.getQualifiedName();
            }
        }
        while (!NullChecks.areEqual((Object) annotationName, name));
        return (AnnotationElement) containingAnnotation;
    }

    protected abstract Type getType();

    /**
     * Equality and hash follow the wrapped Type only.
     */
    public boolean equals(final Object o) {
        return o instanceof TypeInfo && NullChecks.areEqual((Object) this.getType(), (Object) ((TypeInfo) o).getType());
    }

    public int hashCode() {
        return this.getType().hashCode();
    }

    public String toString() {
        return ((Object) this.getClass().getName()) + ": " + this.getType();
    }

    static {
        FACTORY = new Factory((byte) 0);
    }

    public static final class Factory
    {
        private Factory() {
        }

        public Factory(final byte marker) {
            this();
        }

        /**
         * Order matters. Primitives, including void, are checked before other Class values, and
         * arrays before the fallback. Everything else, such as parameterized types and type
         * variables, becomes a ClassifierTypeInfo.
         */
        public static TypeInfo of(final Type type) {
            NullChecks.checkParameter((Object) type, "");
            if (type instanceof Class && ((Class<?>)type).isPrimitive()) {
                return new PrimitiveTypeInfo((Class<?>)type);
            }
            if (type instanceof GenericArrayType || (type instanceof Class && ((Class<?>)type).isArray())) {
                return new ArrayTypeInfo(type);
            }
            if (type instanceof WildcardType) {
                return new WildcardTypeInfo((WildcardType)type);
            }
            return new ClassifierTypeInfo(type);
        }
    }
}
