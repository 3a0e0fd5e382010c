package o;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt) under the name their callers
 * use.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The size of elements when it is a collection, else null. */
    public static <T> Integer sizeOrNull(Iterable<? extends T> elements) {
        return CollectionsKt.collectionSizeOrNull(elements);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
