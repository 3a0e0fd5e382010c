package app;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Model of a reflected WildcardType; attributes are always an empty list.
 */
public final class WildcardTypeModel extends TypeModel implements WildcardModel {
    private final Collection<TypeAttribute> attributes;
    private final WildcardType wildcardType;
    private boolean flagged;

    public WildcardTypeModel(WildcardType wildcardType) {
        Checks.requireParameter(wildcardType, "");
        this.wildcardType = wildcardType;
        this.attributes = (Collection) (List) EmptyList.INSTANCE;
    }

    @Override
    public final ExecutorAdapter bound() {
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        Type[] lowerBounds = this.wildcardType.getLowerBounds();
        ExecutorAdapter executorAdapter;
        // Only a single upper or lower bound is handled; several bounds throw.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            throw new UnsupportedOperationException("Wildcard types with many bounds are not yet supported: ".concat(String.valueOf(this.wildcardType)));
        }
        int length = lowerBounds.length;
        Type boundType;
        // A lower bound wins over the upper bound, so `? super X` yields X.
        if (length == 1) {
            Checks.requireValue(lowerBounds, "");
            boundType = ArrayHelpers.onlyElement(lowerBounds);
            Checks.requireValue(boundType, "");
            executorAdapter = (ExecutorAdapter) TypeModel.Factory.create(boundType);
        } else if (upperBounds.length == 1) {
            Checks.requireValue(upperBounds, "");
            boundType = ArrayHelpers.onlyElement(upperBounds);
            // An upper bound of Object, as in a bare `?`, counts as unbounded and yields null.
            if (!Checks.areEqual(boundType, Object.class)) {
                Checks.requireValue(boundType, "");
                executorAdapter = (ExecutorAdapter) TypeModel.Factory.create(boundType);
            } else {
                executorAdapter = null;
            }
        } else {
            executorAdapter = null;
        }
        return executorAdapter;
    }

    @Override
    public final Collection<TypeAttribute> attributes() {
        return this.attributes;
    }

    @Override
    public final Type reflectType() {
        return this.wildcardType;
    }

    @Override
    public final boolean isUpperBounded() {
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        Checks.requireValue(upperBounds, "");
        // Reads only the first upper bound; `?` and `? super X` report an Object upper bound and
        // so are not upper-bounded.
        return !Checks.areEqual(ArrayHelpers.firstElement((Object[]) upperBounds), Object.class);
    }

    @Override
    public final boolean isFlagged() {
        return this.flagged;
    }
}
