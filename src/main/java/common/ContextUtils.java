package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's not-null check of an expression value (Intrinsics.checkNotNullExpressionValue) under
 * the name the views call.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static void validate(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
