/*
 * Merges the classifier names of every scope into one HashSet, so a name found in several scopes
 * appears once and an empty input gives an empty set.
 */
package o;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class SetFlattener {

    // Returns null as soon as one group has no items.
    public final static Set<Name> flatten(Iterable<? extends MemberScope> groups) {
        Collection destination = new HashSet();
        for (MemberScope group : groups) {
            Iterable items = (Iterable) group.getClassifierNames();
            if (items == null) {
                // A null name collection from any scope discards names already gathered: scopes
                // giving {a} then null return null, not {a}.
                destination = null;
                break;
            }
            CollectionsKt.addAll(destination, items);
        }
        return (Set) destination;
    }
}
