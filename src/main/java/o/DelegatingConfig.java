package o;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * kotlin-reflect's DelegatingSimpleType: a simple type that forwards reads to delegate(). It
 * produces new instances through withDelegate rather than changing itself.
 */
public abstract class DelegatingConfig extends SimpleType {
    @Override
    public final TypeConstructor getConstructor() {
        return delegate().getConstructor();
    }

    @Override
    public final List<TypeProjection> getArguments() {
        return delegate().getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return delegate().isMarkedNullable();
    }

    @Override
    public final MemberScope getMemberScope() {
        return delegate().getMemberScope();
    }

    @Override
    public TypeAttributes getAttributes() {
        return delegate().getAttributes();
    }

    /**
     * The refiner transforms the current delegate, and the result is wrapped as a new type. The
     * refined type must be a SimpleType, or the cast fails.
     */
    @Override
    public SimpleType refine(KotlinTypeRefiner option) {
        Intrinsics.checkNotNullParameter(option, "");
        KotlinType method = option.refineType(delegate());
        Intrinsics.checkNotNull(method);
        // Returns a new config; this instance is left as it was.
        return (SimpleType) withDelegate((SimpleType) method);
    }

    protected abstract SimpleType delegate();

    public abstract DelegatingConfig withDelegate(SimpleType configuration);
}
