/*
 * Wraps another TypeSubstitution and forwards lookups, annotation filtering, top-level type
 * preparation and the emptiness check to it. Both captured-type approximation flags are forced to
 * false, whatever the wrapped instance reports. Each forwarding method null-checks its arguments
 * before delegating.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class DelegatingTypeSubstitution extends TypeSubstitution {
    private TypeSubstitution delegate;

    DelegatingTypeSubstitution(TypeSubstitution substitution) {
        super();
        this.delegate = substitution;
    }

    @Override
    public final TypeProjection get(KotlinType key) {
        Intrinsics.checkNotNullParameter(key, "");
        return this.delegate.get(key);
    }

    @Override
    public final Annotations filterAnnotations(Annotations intent) {
        Intrinsics.checkNotNullParameter(intent, "");
        return this.delegate.filterAnnotations(intent);
    }

    @Override
    public final KotlinType prepareTopLevelType(KotlinType method, Variance variance) {
        Intrinsics.checkNotNullParameter(method, "");
        Intrinsics.checkNotNullParameter(variance, "");
        return this.delegate.prepareTopLevelType(method, variance);
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final boolean approximateCapturedTypes() {
        // This is not forwarded, so a delegate that approximates captured types has that setting
        // dropped here; the contravariant flag below is dropped the same way.
        return false;
    }

    @Override
    public final boolean approximateContravariantCapturedTypes() {
        return false;
    }
}
