/*
 * Groups five injected collaborators, two of them OwnerSet instances, in package-visible final
 * fields for other code in this package to read. It computes nothing itself.
 */
package o;

import javax.inject.Inject;

public final class ProviderBundle {
    final OwnerSet owners;
    final HintTracker pipHintTracker;
    final OwnerSet secondaryOwners;
    final Object extra;
    final ValueComparator comparator;

    @Inject
    public ProviderBundle(OwnerSet owners,
                   HintTracker pipHintTracker,
                   OwnerSet secondaryOwners,
                   Object extra,
                   ValueComparator comparator) {
        this.owners = owners;
        this.pipHintTracker = pipHintTracker;
        this.secondaryOwners = secondaryOwners;
        this.extra = extra;
        this.comparator = comparator;
    }
}
