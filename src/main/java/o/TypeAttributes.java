/*
 * Immutable bundle of attributes for a Java type: how it is used, its flexibility, whether it is
 * for an annotation parameter, the type parameters already visited, and a default type. The public
 * constructor and copy take an int mask in Kotlin's default-argument style. In the constructor a
 * set bit swaps in a default; in copy a set bit keeps the source's current value. equals and
 * hashCode cover all five fields.
 */
package o;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

public final class TypeAttributes {
    final boolean isForAnnotationParameter;
    final SimpleType defaultType;
    final TypeUsage usage;
    final Set<TypeParameterDescriptor> visitedTypeParameters;
    final JavaTypeFlexibility flexibility;

    /**
     * Mask bit 2 forces INFLEXIBLE, bit 4 forces false, and bits 8 and 16 force null; typeUsage
     * has no default and is always taken. Example: mask 30 (2+4+8+16) keeps only typeUsage from
     * the arguments.
     */
    public TypeAttributes(TypeUsage typeUsage, JavaTypeFlexibility javaTypeFlexibility, boolean forAnnotationParameter, Set visitedParameters, SimpleType type, int mask) {
        this(typeUsage, (mask & 2) != 0 ? JavaTypeFlexibility.INFLEXIBLE : javaTypeFlexibility, (mask & 4) != 0 ? false : forAnnotationParameter, (mask & 8) != 0 ? null : visitedParameters, (mask & 16) != 0 ? null : type);
    }

    /**
     * usage and flexibility must be non-null; the set and the default type may be null.
     */
    private TypeAttributes(TypeUsage typeUsage, JavaTypeFlexibility javaTypeFlexibility, boolean forAnnotationParameter, Set<? extends TypeParameterDescriptor> visitedParameters, SimpleType type) {
        Intrinsics.checkNotNullParameter(typeUsage, "");
        Intrinsics.checkNotNullParameter(javaTypeFlexibility, "");
        this.usage = typeUsage;
        this.flexibility = javaTypeFlexibility;
        this.isForAnnotationParameter = forAnnotationParameter;
        this.visitedTypeParameters = (Set<TypeParameterDescriptor>) visitedParameters;
        this.defaultType = type;
    }

    /**
     * Each argument is used only when its bit is clear: 1 keeps usage, 2 flexibility, 4 the
     * annotation flag, 8 the visited set, 16 the default type. Example: mask 15 (1+2+4+8) takes
     * only type from the arguments.
     */
    public static TypeAttributes copy(TypeAttributes attributes, TypeUsage typeUsage, JavaTypeFlexibility javaTypeFlexibility, boolean forAnnotationParameter, Set visitedParameters, SimpleType type, int mask) {
        TypeUsage howThisTypeIsUsed = (mask & 1) != 0 ? attributes.usage : typeUsage;
        JavaTypeFlexibility flexibility2 = (mask & 2) != 0 ? attributes.flexibility : javaTypeFlexibility;
        boolean isForAnnotationParameter = (mask & 4) != 0 ? attributes.isForAnnotationParameter : forAnnotationParameter;
        Set<TypeParameterDescriptor> visitedTypeParameters = (mask & 8) != 0 ? attributes.visitedTypeParameters : visitedParameters;
        SimpleType defaultType = (mask & 16) != 0 ? attributes.defaultType : type;
        // The null checks run after the mask is applied, so a null typeUsage argument is accepted
        // when bit 1 takes the stored value.
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "");
        Intrinsics.checkNotNullParameter(flexibility2, "");
        return new TypeAttributes(howThisTypeIsUsed, flexibility2, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeAttributes)) {
            return false;
        }
        TypeAttributes typeAttributes = (TypeAttributes) other;
        if (this.usage != typeAttributes.usage || this.flexibility != typeAttributes.flexibility || this.isForAnnotationParameter != typeAttributes.isForAnnotationParameter || !Intrinsics.areEqual(this.visitedTypeParameters, typeAttributes.visitedTypeParameters) || !Intrinsics.areEqual(this.defaultType, typeAttributes.defaultType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.usage.hashCode();
        int hashCode2 = this.flexibility.hashCode();
        boolean forAnnotationParameter = this.isForAnnotationParameter;
        // A 31-multiplier hash over the five fields that equals compares, with true as 1 and a
        // null set or type as 0, so equal objects hash equally.
        int hashCode3 = ((((hashCode * 31) + hashCode2) * 31) + (forAnnotationParameter ? 1 : 0)) * 31;
        Set<TypeParameterDescriptor> set = this.visitedTypeParameters;
        int hashCode4 = set == null ? 0 : set.hashCode();
        SimpleType type = this.defaultType;
        return ((hashCode3 + hashCode4) * 31) + (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels the object JavaTypeAttributes and prints usage under the name howThisTypeIsUsed.
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.usage + ", flexibility=" + this.flexibility + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }
}
