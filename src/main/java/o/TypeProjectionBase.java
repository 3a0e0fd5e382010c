/*
 * Supplies toString, equals and hashCode for type projections purely from isStarProjection,
 * getProjectionKind and getType, so subclasses implement only those accessors.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionBase implements TypeProjection {
    @Override
    public String toString() {
        if (isStarProjection()) {
            return "*";
        }
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        // A non-invariant kind prints as the variance's string form, a space, then the type.
        return new StringBuilder().append(getProjectionKind()).append(" ").append(getType()).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any TypeProjection can compare equal, not only subclasses of this base.
        if (!(other instanceof TypeProjection)) return false;
        TypeProjection projection = (TypeProjection) other;
        if (isStarProjection() != projection.isStarProjection()) return false;
        if (getProjectionKind() != projection.getProjectionKind()) return false;
        if (!getType().equals(projection.getType())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = getProjectionKind().hashCode();
        // All nullable types hash to kind times 31 plus 19, whatever the type is. This stays
        // consistent with equals, because equal projections share both kind and type.
        return TypeUtils.isNullableType(getType()) ? hashCode * 31 + 19 : hashCode * 31 + (isStarProjection() ? 17 : getType().hashCode());
    }
}
