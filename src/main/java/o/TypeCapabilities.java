/*
 * Static helpers that look past a KotlinType's wrappers to see whether it is a CustomTypeParameter
 * reporting itself as a type parameter. One answers yes or no; the other returns that instance.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.CustomTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TypeCapabilities {
    /**
     * True only when the unwrapped type is a custom type parameter whose isTypeParameter holds; any
     * other kind gives false.
     */
    public static final boolean onNavigationEvent(KotlinType method) {
        Intrinsics.checkNotNullParameter(method, "");
        UnwrappedType repeating = method.unwrap();
        CustomTypeParameter args = repeating instanceof CustomTypeParameter ? (CustomTypeParameter) repeating : null;
        return args != null ? args.isTypeParameter() : false;
    }

    /**
     * Returns null exactly when onNavigationEvent gives false for the same type, and otherwise the
     * unwrapped object itself, so callers get the instance without casting.
     */
    public static final CustomTypeParameter ICustomTabsCallback(KotlinType method) {
        Intrinsics.checkNotNullParameter(method, "");
        UnwrappedType repeating = method.unwrap();
        CustomTypeParameter args = repeating instanceof CustomTypeParameter ? (CustomTypeParameter) repeating : null;
        if (args == null || !args.isTypeParameter()) {
            return null;
        }
        return args;
    }
}
