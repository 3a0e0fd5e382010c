/*
 * Models the type constructor of a captured type built from one TypeProjection, as used by Kotlin
 * type inference. The projection drives everything here. Supertypes come from its kind and type,
 * and built-ins come from its type's constructor. refine produces a new instance around the
 * refined projection. The constructor has no declaration descriptor and no type parameters, and it
 * is not denotable, so such a type cannot be written in source.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CapturedTypeConstructor implements kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor {
    public NewCapturedTypeConstructor cropRegion;
    public final TypeProjection typeProjection;

    public CapturedTypeConstructor(TypeProjection typeProjection) {
        Intrinsics.checkNotNullParameter(typeProjection, "");
        this.typeProjection = typeProjection;
        this.typeProjection.getProjectionKind();
        Variance variance = Variance.INVARIANT;
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return (ClassifierDescriptor) null;
    }

    @Override
    public final TypeConstructor refine(KotlinTypeRefiner listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        TypeProjection refined = this.typeProjection.refine(listener);
        Intrinsics.checkNotNullExpressionValue(refined, "");
        // Builds a new constructor around the refined projection and leaves this instance
        // unchanged.
        return new CapturedTypeConstructor(refined);
    }

    @Override
    public final TypeProjection getProjection() {
        return this.typeProjection;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final List<TypeParameterDescriptor> getParameters() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final Collection<KotlinType> getSupertypes() {
        KotlinType supertype;
        // For an out-projection such as out String, the single supertype is String itself. For any
        // other kind, such as in String, it falls back to the nullable Any type of the same
        // built-ins.
        if (this.typeProjection.getProjectionKind() == Variance.OUT_VARIANCE) {
            supertype = this.typeProjection.getType();
        } else {
            KotlinBuiltIns builtIns = this.typeProjection.getType().getConstructor().getBuiltIns();
            Intrinsics.checkNotNullExpressionValue(builtIns, "");
            supertype = (KotlinType) builtIns.getNullableAnyType();
        }
        Intrinsics.checkNotNullExpressionValue(supertype, "");
        // Exactly one supertype is returned, in a singleton list.
        List<KotlinType> singletonList = Collections.singletonList(supertype);
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        return singletonList;
    }

    @Override
    public final KotlinBuiltIns getBuiltIns() {
        // Built-ins are taken from the projected type's constructor, the same source getSupertypes
        // uses for its nullable Any fallback.
        KotlinBuiltIns builtIns = this.typeProjection.getType().getConstructor().getBuiltIns();
        Intrinsics.checkNotNullExpressionValue(builtIns, "");
        return builtIns;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.typeProjection + ')';
    }
}
