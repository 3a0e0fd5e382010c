package o;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class SetFlattener {

    // Returns null as soon as one group has no items.
    public final static Set<Item> flatten(Iterable<? extends ItemGroup> groups) {
        Collection destination = new HashSet();
        for (ItemGroup group : groups) {
            Iterable items = (Iterable) group.getItems();
            if (items == null) {
                destination = null;
                break;
            }
            CollectionUtils.addAll(destination, items);
        }
        return (Set) destination;
    }
}
