/*
 * Base for reflected Java types identified by a java.lang.reflect.Type that subclasses supply
 * through getType. Equality, hashing and toString are all derived from that Type. findAnnotation
 * scans the owner's annotations in order for the first one whose class id, read as a single fully
 * qualified name, equals the requested name. The nested Factory maps a Type to the matching
 * concrete wrapper.
 */
package o;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaArrayType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaWildcardType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.ListBasedJavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * kotlin-reflect's ReflectJavaType: a Java type read by reflection; its factory makes the real
 * primitive, array, wildcard and classifier types.
 */
public abstract class TypeInfo implements JavaType {
    public static final Factory FACTORY;

    /**
     * Requires this object to also be a ListBasedJavaAnnotationOwner; a subclass that is not one
     * fails the cast with ClassCastException.
     */
    @Override
    public JavaAnnotation findAnnotation(final FqName name) {
        Intrinsics.checkNotNullParameter((Object) name, "");
        final ListBasedJavaAnnotationOwner owner = (ListBasedJavaAnnotationOwner) this;
        Intrinsics.checkNotNullParameter((Object) name, "");
        final Iterator<?> iterator = ((Iterable<?>) owner.getAnnotations()).iterator();
        Object containingAnnotation;
        FqName annotationName;
        // containingAnnotation is reset to null before each test, so running out of elements
        // returns null. An annotation without a class id gets a null name and, since the requested
        // name is checked non-null, never matches.
        do {
            final boolean hasNext = iterator.hasNext();
            containingAnnotation = null;
            if (!hasNext) {
                break;
            }
            containingAnnotation = iterator.next();
            final ClassId classIdentifier = ((JavaAnnotation) containingAnnotation).getClassId();
            annotationName = null;
            if (classIdentifier != null) {
                annotationName = classIdentifier.asSingleFqName();
            }
        }
        while (!Intrinsics.areEqual((Object) annotationName, name));
        return (JavaAnnotation) containingAnnotation;
    }

    protected abstract Type getType();

    /**
     * Two wrappers are equal when their Types are equal, whatever their concrete subclass.
     */
    public boolean equals(final Object o) {
        return o instanceof TypeInfo && Intrinsics.areEqual((Object) this.getType(), (Object) ((TypeInfo) o).getType());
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

        /**
         * The marker byte is never read; this public constructor only delegates to the private one
         * so that the static initializer can build FACTORY.
         */
        public Factory(final byte marker) {
            this();
        }

        /**
         * Order matters. Primitives, including void, are checked before other Class values, and
         * arrays before the fallback. Everything else, such as parameterized types and type
         * variables, becomes a ReflectedType (a classifier type).
         */
        public static ReflectJavaType of(final Type type) {
            Intrinsics.checkNotNullParameter((Object) type, "");
            // For example, int.class becomes a PrimitiveTypeInfo, String[].class and a generic T[]
            // become array types, and ? extends Number becomes a wildcard type. String.class and
            // List<String> both fall through to ReflectedType.
            if (type instanceof Class && ((Class<?>)type).isPrimitive()) {
                return new PrimitiveTypeInfo((Class<?>)type);
            }
            if (type instanceof GenericArrayType || (type instanceof Class && ((Class<?>)type).isArray())) {
                return new ReflectJavaArrayType(type);
            }
            if (type instanceof WildcardType) {
                return new ReflectJavaWildcardType((WildcardType)type);
            }
            return new ReflectedType(type);
        }
    }
}
