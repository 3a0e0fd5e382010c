package o;

import kotlin.collections.MapsKt;

/**
 * Kotlin's hash capacity rule (kotlin.collections' mapCapacity) under the name SetOperations uses.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A hash capacity that holds expectedSize entries without rehashing. */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
