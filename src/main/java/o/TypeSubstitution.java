/*
 * Base for type substitutions. Subclasses implement get, mapping a type to its replacement
 * projection or null, and may override defaults that report non-empty, return types and
 * annotations unchanged, and disable captured-type approximation. EMPTY is a shared instance that
 * maps every type to null and reports itself empty.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeSubstitution {
    public static final TypeSubstitution EMPTY = (TypeSubstitution) new TypeSubstitution() {
        @Override
        public final TypeProjection get(KotlinType key) {
            Intrinsics.checkNotNullParameter(key, "");
            return (TypeProjection) null;
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }

        @Override
        public final String toString() {
            return "Empty TypeSubstitution";
        }
    };

    public abstract TypeProjection get(KotlinType p1);

    /**
     * This defaults to false even for a substitution that maps nothing, so subclasses must
     * override it to report emptiness, as EMPTY does.
     */
    public boolean isEmpty() {
        return false;
    }

    public KotlinType prepareTopLevelType(KotlinType type, Variance variance) {
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(variance, "");
        return type;
    }

    public Annotations filterAnnotations(Annotations intent) {
        Intrinsics.checkNotNullParameter(intent, "");
        return intent;
    }

    public boolean approximateCapturedTypes() {
        return false;
    }

    public boolean approximateContravariantCapturedTypes() {
        return false;
    }
}
