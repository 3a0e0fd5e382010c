package o;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

/**
 * kotlin-reflect's nullability check under the name TypeProjectionBase calls it by: true when the
 * type may hold null.
 */
public final class TypeNullability {
    private TypeNullability() {
    }

    public static boolean isNullable(KotlinType type) {
        return TypeUtils.isNullableType(type);
    }
}
