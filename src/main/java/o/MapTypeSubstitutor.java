/*
 * Substitutes types by looking up their type constructor in a caller-supplied map. A missing key
 * yields null from get, and the substitution is empty exactly when the map is empty.
 */
package o;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public final class MapTypeSubstitutor extends TypeSubstitutor {
    private Map<TypeConstructor, TypeProjection> substitutions;
    private boolean ownsMap;

    public MapTypeSubstitutor(Map<TypeConstructor, ? extends TypeProjection> map, boolean z) {
        super();
        // The cast only narrows the wildcard type; the caller's map is kept as the same object,
        // not copied.
        this.substitutions = (Map<TypeConstructor, TypeProjection>) map;
        // The flag argument is ignored; the value is always false
        this.ownsMap = false;
    }

    @Override
    public final TypeProjection get(TypeConstructor key) {
        Intrinsics.checkNotNullParameter(key, "");
        return this.substitutions.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.substitutions.isEmpty();
    }

    @Override
    public final boolean approximateCapturedTypes() {
        // As a result, this substitutor never asks for captured-type approximation.
        return this.ownsMap;
    }
}
