package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TypeRefinerUtils {
    private static final CapabilityKey<ValueRef<TypeRefinement>> TYPE_REFINER_CAPABILITY = new CapabilityKey<>("KotlinTypeRefiner");

    /**
     * Maps each type through the refiner in iteration order, so the result has the same length and
     * order as the input; an empty iterable gives an empty list.
     */
    public static final List<RefinableType> refineTypes(TypeRefiner typeRefiner, Iterable<? extends RefinableType> iterable) {
        Collection arrayList;
        NullChecks.checkNotNull(typeRefiner, "");
        NullChecks.checkNotNull(iterable, "");
        NullChecks.checkNotNull(iterable, "");
        // Presizes to the collection size when known, otherwise starts with room for ten.
        if (iterable instanceof Collection) {
            arrayList = new ArrayList(((Collection) iterable).size());
        } else {
            arrayList = new ArrayList(10);
        }
        Iterator<? extends RefinableType> it = iterable.iterator();
        while (it.hasNext()) {
            ((Collection) arrayList).add(typeRefiner.refineType((TypeMarker) it.next()));
        }
        return (List) arrayList;
    }

    /**
     * Returns the single shared key, so every caller sees the same identity.
     */
    public static final CapabilityKey<ValueRef<TypeRefinement>> getRefinerCapability() {
        return TYPE_REFINER_CAPABILITY;
    }
}
