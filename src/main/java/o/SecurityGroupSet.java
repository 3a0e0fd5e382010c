/*
 * Holds two lists and a set given at construction and returns those same instances, without
 * copying, from the three SecurityGroups accessors.
 */
package o;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityGroupSet implements SecurityGroups {
    private final List<SecurityItem> primaryItems;
    private final Set<SecurityItem> uniqueItems;
    private final List<SecurityItem> extraItems;

    /**
     * Every argument is checked for null, so a null collection throws here rather than later from
     * an accessor.
     */
    public SecurityGroupSet(List<SecurityItem> list, Set<SecurityItem> set, List<SecurityItem> list2, Set<SecurityItem> set2) {
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(set, "");
        Intrinsics.checkNotNullParameter(list2, "");
        Intrinsics.checkNotNullParameter(set2, "");
        this.primaryItems = list;
        this.uniqueItems = set;
        this.extraItems = list2;
    }

    @Override
    public final List<SecurityItem> primaryItems() {
        return this.primaryItems;
    }

    @Override
    public final Set<SecurityItem> uniqueItems() {
        return this.uniqueItems;
    }

    @Override
    public final List<SecurityItem> extraItems() {
        return this.extraItems;
    }
}
