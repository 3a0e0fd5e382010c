/*
 * Models an immutable captured type built around a type projection. Each modifier returns either
 * this same instance or a new Captured that copies the projection, constructor, nullability flag
 * and attributes, changing only one of them. Refinement passes the projection through the refiner
 * and keeps the rest. Copies reuse the existing constructor object, so all of them share it.
 * Members and arguments are fixed: an error scope of the captured-type kind and an empty argument
 * list.
 */
package o;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;

public final class Captured extends SimpleTypeBase implements CapturedTypeMarker {
    /**
     * Marked-nullable flag; toString appends "?" when it is true.
     */
    private final boolean uncertain;
    /**
     * The captured projection; only refinement replaces it, and every other copy passes it
     * through.
     */
    private final TypeProjectionBase config;
    private final TypeAttributesBase callback;
    /**
     * Constructor returned by getConstructor, shared by this instance and every copy derived from
     * it.
     */
    private final CapturedConstructorBase scheme;

    /**
     * Public entry point: wraps the projection in a fresh CapturedConstructorImpl and starts
     * non-nullable with empty attributes.
     */
    public Captured(TypeProjectionBase config) {
        this(config, (CapturedConstructorBase) new CapturedConstructorImpl(config), false,
                TypeAttributesBase.Companion.empty());
    }

    @Override
    public final UnwrappedTypeBase withNullability(boolean z) {
        // Returns this when the requested flag already matches, so withNullability(false) on a
        // non-null capture allocates nothing.
        return z == this.uncertain ? this
                : new Captured(this.config, this.scheme, z, this.callback);
    }

    @Override
    public final KotlinTypeBase refine(TypeRefinerBase option) {
        return this.capture(option);
    }

    @Override
    public final SimpleTypeBase withMarkedNullable(boolean z) {
        return z == this.uncertain ? this
                : new Captured(this.config, this.scheme, z, this.callback);
    }

    @Override
    public final UnwrappedTypeBase refineUnwrapped(TypeRefinerBase option) {
        return this.capture(option);
    }

    @Override
    public final UnwrappedTypeBase replaceAttributes(TypeAttributesBase callback) {
        return this.withAttributes(callback);
    }

    @Override
    public final TypeConstructorBase getConstructor() {
        return this.scheme;
    }

    private Captured(TypeProjectionBase config, CapturedConstructorBase scheme, boolean uncertain,
            TypeAttributesBase callback) {
        super();
        // Every reference argument is checked here, so each copy path rejects a null projection,
        // constructor or attributes.
        Intrinsics.checkNotNull(config, "");
        Intrinsics.checkNotNull(scheme, "");
        Intrinsics.checkNotNull(callback, "");
        this.config = config;
        this.scheme = scheme;
        this.uncertain = uncertain;
        this.callback = callback;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.uncertain;
    }

    @Override
    public final TypeAttributesBase getAttributes() {
        return this.callback;
    }

    @Override
    public final MemberScopeBase getMemberScope() {
        return (MemberScopeBase) ErrorScopes.createScope(
                ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final List<TypeProjectionBase> getArguments() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final String toString() {
        // For projection P, a nullable capture prints "Captured(P)?" and a non-nullable one prints
        // "Captured(P)".
        return new StringBuilder().append("Captured(").append(this.config).append(')')
                .append(this.uncertain ? "?" : "").toString();
    }

    @Override
    public final SimpleTypeBase withAttributes(TypeAttributesBase callback) {
        Intrinsics.checkNotNull(callback, "");
        return new Captured(this.config, this.scheme, this.uncertain, callback);
    }

    private Captured capture(TypeRefinerBase option) {
        Intrinsics.checkNotNull(option, "");
        // Only the projection is refined; the constructor is kept, so the refined copy still
        // reports the original constructor.
        TypeProjectionBase nextConfig = this.config.refineProjection(option);
        Intrinsics.checkNotNullExpressionValue(nextConfig, "");
        return new Captured(nextConfig, this.scheme, this.uncertain, this.callback);
    }
}
