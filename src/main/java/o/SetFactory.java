package o;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * kotlin.collections' setOf under the name OperatorNames calls it by: a read-only set of the
 * elements in their order, duplicates dropped.
 */
public final class SetFactory {
    private SetFactory() {
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
