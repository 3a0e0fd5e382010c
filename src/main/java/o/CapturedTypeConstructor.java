package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CapturedTypeConstructor implements CapturedTypeConstructorModel {
    public CropRegion cropRegion;
    public final Projection typeProjection;

    public CapturedTypeConstructor(Projection typeProjection) {
        NullChecks.checkParameter(typeProjection, "");
        this.typeProjection = typeProjection;
        this.typeProjection.variance();
        Variance variance = Variance.INVARIANT;
    }

    @Override
    public final ClassifierModel classifier() {
        return (ClassifierModel) null;
    }

    @Override
    public final TypeConstructorModel refine(TypeRefiner listener) {
        NullChecks.checkParameter(listener, "");
        Projection refined = this.typeProjection.refine(listener);
        NullChecks.checkResult(refined, "");
        return new CapturedTypeConstructor(refined);
    }

    @Override
    public final Projection projection() {
        return this.typeProjection;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final List<TypeParameterModel> parameters() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final Collection<TypeModel> supertypes() {
        TypeModel supertype;
        if (this.typeProjection.variance() == Variance.OUT_VARIANCE) {
            supertype = this.typeProjection.type();
        } else {
            BuiltInTypes builtIns = this.typeProjection.type().constructor().builtIns();
            NullChecks.checkResult(builtIns, "");
            supertype = (TypeModel) builtIns.defaultSupertype();
        }
        NullChecks.checkResult(supertype, "");
        List<TypeModel> singletonList = Collections.singletonList(supertype);
        NullChecks.checkResult(singletonList, "");
        return singletonList;
    }

    @Override
    public final BuiltInTypes builtIns() {
        BuiltInTypes builtIns = this.typeProjection.type().constructor().builtIns();
        NullChecks.checkResult(builtIns, "");
        return builtIns;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.typeProjection + ')';
    }
}
