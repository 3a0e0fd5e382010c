/*
 * Holds a pair of simple type models and answers each transformation by building a new pair
 * instead of changing its fields. Scope changes apply only to the first bound and keep the second
 * as it is. Flag changes apply to both bounds. Refinement runs both bounds through a TypeRefiner
 * and requires results that are non-null SimpleTypeModels. The first bound is what primaryBound
 * reports and what withPrimaryBound replaces.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BoundedTypeModelImpl extends BoundedTypeModel {
    public final SimpleTypeModel first;
    public final SimpleTypeModel second;

    public BoundedTypeModelImpl(SimpleTypeModel first, SimpleTypeModel second) {
        super();
        // Both bounds must be non-null; the Kotlin intrinsic throws otherwise.
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        this.first = first;
        this.second = second;
    }

    /**
     * Refines the first bound, then the second. A null result fails checkNotNull, and a result
     * that is not a SimpleTypeModel fails the cast with ClassCastException. The three refineAs
     * methods all use this helper and differ only in their declared return type.
     */
    private BoundedTypeModelImpl refineBounds(TypeRefiner refiner) {
        Intrinsics.checkNotNullParameter(refiner, "");
        TypeModel refinedFirst = refiner.refineType((TypeMarker) this.first);
        Intrinsics.checkNotNull(refinedFirst);
        SimpleTypeModel firstBound = (SimpleTypeModel) refinedFirst;
        TypeModel refinedSecond = refiner.refineType((TypeMarker) this.second);
        Intrinsics.checkNotNull(refinedSecond);
        return new BoundedTypeModelImpl(firstBound, (SimpleTypeModel) refinedSecond);
    }

    @Override
    protected final SimpleTypeModel primaryBound() {
        return this.first;
    }

    @Override
    public final SimpleTypeModel withScope(TypeScope scope) {
        Intrinsics.checkNotNullParameter(scope, "");
        // Only the first bound receives the new scope; the second is reused unchanged.
        return (SimpleTypeModel) (new BoundedTypeModelImpl(this.first.withScope(scope), this.second));
    }

    @Override
    public final ResolvedTypeModel resolvedWithFlag(boolean flag) {
        // Builds the same object as withFlag and only returns it under the resolved type.
        return (ResolvedTypeModel) (new BoundedTypeModelImpl(this.first.withFlag(flag), this.second.withFlag(flag)));
    }

    @Override
    public final SimpleTypeModel withFlag(boolean flag) {
        return (SimpleTypeModel) (new BoundedTypeModelImpl(this.first.withFlag(flag), this.second.withFlag(flag)));
    }

    @Override
    public final BoundedTypeModel withPrimaryBound(SimpleTypeModel bound) {
        Intrinsics.checkNotNullParameter(bound, "");
        return (BoundedTypeModel) (new BoundedTypeModelImpl(bound, this.second));
    }

    @Override
    public final SimpleTypeModel refineAsSimple(TypeRefiner refiner) {
        return (SimpleTypeModel) this.refineBounds(refiner);
    }

    @Override
    public final ResolvedTypeModel resolvedWithScope(TypeScope scope) {
        Intrinsics.checkNotNullParameter(scope, "");
        // Does the same as withScope; the double cast changes only the static type.
        return (ResolvedTypeModel) (SimpleTypeModel) (new BoundedTypeModelImpl(this.first.withScope(scope), this.second));
    }

    @Override
    public final ResolvedTypeModel refineAsResolved(TypeRefiner refiner) {
        return (ResolvedTypeModel) this.refineBounds(refiner);
    }

    @Override
    public final TypeModel refineAsModel(TypeRefiner refiner) {
        return (TypeModel) this.refineBounds(refiner);
    }
}
