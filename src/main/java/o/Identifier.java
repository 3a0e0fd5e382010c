/*
 * Wraps a non-null string whose type parameter only tags it at compile time; toString returns the
 * string unchanged.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Identifier<T> {
    private final String value;

    public Identifier(final String value) {
        Intrinsics.checkNotNullParameter(value, "");
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
