/*
 * Adapts a java.lang.reflect.WildcardType to the JavaWildcardType model of Kotlin reflection.
 * getBound turns the wildcard's single bound into a ReflectJavaType, and isExtends tells an upper
 * bound from a lower one. Annotations are always the empty list assigned in the constructor.
 */
package app;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType;
import kotlin.collections.ArraysKt;

import kotlin.collections.EmptyList;

public final class WildcardTypeModel extends ReflectJavaType implements JavaWildcardType {
    private final Collection<JavaAnnotation> attributes;
    private final WildcardType wildcardType;
    private boolean flagged;

    public WildcardTypeModel(WildcardType wildcardType) {
        Intrinsics.checkNotNullParameter(wildcardType, "");
        this.wildcardType = wildcardType;
        this.attributes = (Collection) (List) EmptyList.INSTANCE;
    }

    @Override
    public final ReflectJavaType getBound() {
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        Type[] lowerBounds = this.wildcardType.getLowerBounds();
        ReflectJavaType executorAdapter;
        // Wildcards with more than one bound on either side are rejected, and the exception
        // message includes the wildcard's text.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            throw new UnsupportedOperationException("Wildcard types with many bounds are not yet supported: ".concat(String.valueOf(this.wildcardType)));
        }
        int length = lowerBounds.length;
        Type boundType;
        // A lower bound is checked first, because a "? super Integer" wildcard has lower bounds
        // [Integer] and upper bounds [Object], so its bound is Integer.
        if (length == 1) {
            Intrinsics.checkNotNullExpressionValue(lowerBounds, "");
            boundType = ArraysKt.single(lowerBounds);
            Intrinsics.checkNotNullExpressionValue(boundType, "");
            executorAdapter = ReflectJavaType.Factory.create(boundType);
        } else if (upperBounds.length == 1) {
            Intrinsics.checkNotNullExpressionValue(upperBounds, "");
            boundType = ArraysKt.single(upperBounds);
            // An upper bound of Object, as with "?" or "? extends Object", means the wildcard is
            // unbounded and the method returns null. "? extends Number" yields Number.
            if (!Intrinsics.areEqual(boundType, Object.class)) {
                Intrinsics.checkNotNullExpressionValue(boundType, "");
                executorAdapter = ReflectJavaType.Factory.create(boundType);
            } else {
                executorAdapter = null;
            }
        } else {
            // A wildcard with no bounds on either side also returns null.
            executorAdapter = null;
        }
        return executorAdapter;
    }

    @Override
    public final Collection<JavaAnnotation> getAnnotations() {
        return this.attributes;
    }

    @Override
    public final Type getReflectType() {
        return this.wildcardType;
    }

    @Override
    public final boolean isExtends() {
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        Intrinsics.checkNotNullExpressionValue(upperBounds, "");
        // Compares only the first upper bound. "? extends Number" gives true, while "?" and "?
        // super X" have upper bound Object and give false. ArraysKt.first throws if the array is
        // empty.
        return !Intrinsics.areEqual(ArraysKt.first((Object[]) upperBounds), Object.class);
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        // Nothing in this class assigns flagged, so it keeps its default value of false.
        return this.flagged;
    }
}
