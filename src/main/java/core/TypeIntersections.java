/*
 * Intersects a list of Kotlin types, handling flexible, dynamic and error types before delegating
 * to TypeIntersector. An empty list throws, a single type is returned as it is, and otherwise each
 * type is reduced to a simple lower bound while error and flexible inputs are noted. Any error
 * input gives an error type, any flexible input gives a flexible type built from separate lower
 * and upper intersections, and all-simple inputs give their plain intersection.
 */
package core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.types.DynamicType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class TypeIntersections {
    public static final UnwrappedType intersectTypes(List<? extends UnwrappedType> types) {
        int size = types.size();
        if (size == 0) {
            String message = "Expected some types".toString();
            throw new IllegalStateException(message);
        }
        else if (size != 1) {
            Iterable<? extends UnwrappedType> typeIterable = types;
            boolean isCollection = typeIterable instanceof Collection;
            // Presized to the list's size, since a List is always a Collection.
            Collection lowerBounds = new ArrayList<>(isCollection ? ((Collection<?>) typeIterable).size() : 10);
            boolean hasSimpleType = false;
            boolean hasNullable = false;
            for (UnwrappedType current : typeIterable) {
                // hasNullable turns true at the first error type and then stays true, while the
                // loop keeps collecting lower bounds.
                if (hasNullable || KotlinTypeKt.isError((KotlinType) current)) {
                    hasNullable = true;
                }
                SimpleType delegate;
                if (current instanceof SimpleType) {
                    delegate = (SimpleType) current;
                }
                else {
                    // Only simple and flexible types are handled; any other UnwrappedType throws
                    // NoWhenBranchMatchedException.
                    if (!(current instanceof FlexibleType)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A flexible type whose unwrapped form is a DynamicType is returned as it
                    // is, ending the loop early.
                    if (((KotlinType) current).unwrap() instanceof DynamicType) {
                        return current;
                    }
                    // A flexible type contributes its lower bound and sets hasSimpleType, which
                    // here records that some input was flexible.
                    delegate = ((FlexibleType) current).getLowerBound();
                    hasSimpleType = true;
                }
                lowerBounds.add(delegate);
            }
            List lowerBoundList = (List) lowerBounds;
            // Error inputs take priority over flexibility, but a dynamic flexible type anywhere in
            // the list has already been returned by the loop.
            if (hasNullable) {
                return (UnwrappedType) ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
            }
            // If any input was flexible, the lower bounds and the upper bounds are intersected
            // separately and recombined into a flexible type.
            if (hasSimpleType) {
                // Example: for [String!, Int] the lower bounds are [String, Int] and the upper
                // bounds are [String?, Int], because upperIfFlexible leaves simple types
                // unchanged.
                Collection upperBounds = new ArrayList<>(isCollection ? ((Collection<?>) typeIterable).size() : 10);
                for (UnwrappedType item : typeIterable) {
                    upperBounds.add(FlexibleTypesKt.upperIfFlexible((KotlinType) item));
                }
                List upperBoundList = (List) upperBounds;
                return KotlinTypeFactory.flexibleType(TypeIntersector.INSTANCE.intersectTypes$descriptors(lowerBoundList), TypeIntersector.INSTANCE.intersectTypes$descriptors(upperBoundList));
            }
            return (UnwrappedType) TypeIntersector.INSTANCE.intersectTypes$descriptors(lowerBoundList);
        }
        else {
            return CollectionsKt.single(types);
        }
    }
}
