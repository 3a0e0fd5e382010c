package core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/**
 * Intersects a list of type nodes, keeping flexible bounds where any input has them.
 */
public final class TypeIntersections {
    /**
     * An empty list throws IllegalStateException, and a single type is returned unchanged.
     */
    public static final TypeNode intersectTypes(List<? extends TypeNode> types) {
        int size = types.size();
        if (size == 0) {
            String message = "Expected some types".toString();
            throw new IllegalStateException(message);
        }
        else if (size != 1) {
            Iterable<? extends TypeNode> typeIterable = types;
            boolean isCollection = typeIterable instanceof Collection;
            Collection lowerBounds = new ArrayList<>(isCollection ? ((Collection<?>) typeIterable).size() : 10);
            boolean hasSimpleType = false;
            boolean hasNullable = false;
            for (TypeNode current : typeIterable) {
                // Once any type is an error type, the flag stays set and the result becomes an
                // error type.
                if (hasNullable || TypeChecks.isErrorType((AbstractTypeNode) current)) {
                    hasNullable = true;
                }
                SimpleTypeNode delegate;
                if (current instanceof SimpleTypeNode) {
                    delegate = (SimpleTypeNode) current;
                }
                else {
                    if (!(current instanceof BoundedTypeNode)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A bounded type whose unwrapped form is an OpaqueTypeNode is returned as it
                    // is, ending the loop early.
                    if (((AbstractTypeNode) current).unwrap() instanceof OpaqueTypeNode) {
                        return current;
                    }
                    delegate = ((BoundedTypeNode) current).lowerBound;
                    hasSimpleType = true;
                }
                lowerBounds.add(delegate);
            }
            List lowerBoundList = (List) lowerBounds;
            if (hasNullable) {
                return (TypeNode) ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
            }
            // If any input was bounded, the lower bounds and the upper bounds are intersected
            // separately and recombined into a bounded type.
            if (hasSimpleType) {
                // Upper bounds are taken from every input, simple ones included.
                Collection upperBounds = new ArrayList<>(isCollection ? ((Collection<?>) typeIterable).size() : 10);
                for (TypeNode item : typeIterable) {
                    upperBounds.add(TypeBounds.upperBoundOf((AbstractTypeNode) item));
                }
                List upperBoundList = (List) upperBounds;
                return TypeFactory.boundedType(TypeIntersector.INSTANCE.intersectTypes(lowerBoundList), TypeIntersector.INSTANCE.intersectTypes(upperBoundList));
            }
            return (TypeNode) TypeIntersector.INSTANCE.intersectTypes(lowerBoundList);
        }
        else {
            return CollectionHelpers.single(types);
        }
    }
}
