/*
 * Value object pairing a non-null nullability qualifier with a warning-only flag that defaults to
 * false. Equality and hashing both use the two fields, so equal objects hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class NullabilityStatus {

    public final NullabilityQualifier qualifier;

    public final boolean isForWarningOnly;

    public NullabilityStatus(NullabilityQualifier qualifier) {
        this(qualifier, false);
    }

    public NullabilityStatus(NullabilityQualifier qualifier, boolean isForWarningOnly) {
        // A null qualifier is rejected here, so hashCode can call qualifier.hashCode() without its
        // own null check.
        Intrinsics.checkNotNull(qualifier, "");
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityStatus)) {
            return false;
        }
        NullabilityStatus nullabilityStatus = (NullabilityStatus) obj;
        // The qualifier is compared by reference, not with equals.
        return qualifier == nullabilityStatus.qualifier && this.isForWarningOnly == nullabilityStatus.isForWarningOnly;
    }

    @Override
    public final int hashCode() {
        int hashCode = qualifier.hashCode();
        boolean forWarningOnly = this.isForWarningOnly;
        int i = forWarningOnly ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        // Combines the two fields with the usual multiplier of 31: for a qualifier hash h, a true
        // flag gives 31*h + 1 and a false flag gives 31*h.
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }
}
