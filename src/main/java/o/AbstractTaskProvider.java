package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

/**
 * Base task provider whose lookups are all empty by default; subclasses override getMembers to
 * supply content.
 */
public abstract class AbstractTaskProvider implements TaskProvider {
    @Override
    public void recordLookup(Identifier name, LookupSite location) {
        TaskProvider.Defaults.recordLookup(this, name, location);
    }

    @Override
    public Collection<? extends VariableMember> getVariables(Identifier name, LookupSite location) {
        NullChecks.checkParameter(name, "");
        NullChecks.checkParameter(location, "");
        List empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    @Override
    public Collection<? extends FunctionMember> getFunctions(Identifier name, LookupSite location) {
        NullChecks.checkParameter(name, "");
        NullChecks.checkParameter(location, "");
        List empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    @Override
    public Collection<Declaration> getMembers(KindFilter kindFilter, UnaryFunction<? super Identifier, Boolean> nameFilter) {
        NullChecks.checkParameter(kindFilter, "");
        NullChecks.checkParameter(nameFilter, "");
        List empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    /**
     * Collects names of function members only; the LinkedHashSet keeps first-seen order and drops
     * repeated names. With the default getMembers this is empty.
     */
    @Override
    public Set<Identifier> getPendingTasks() {
        Iterable<Declaration> iterable = (Iterable) getMembers(KindFilter.PENDING, Filters.acceptAll());
        Collection collection = new LinkedHashSet();
        for (Object instance : iterable) {
            if (instance instanceof FunctionMember) {
                Identifier name = ((FunctionMember) instance).getName();
                NullChecks.checkValue(name, "");
                collection.add(name);
            }
        }
        return (Set) collection;
    }

    /**
     * Same as getPendingTasks but for the ACTIVE kind filter.
     */
    @Override
    public Set<Identifier> getActiveTasks() {
        Iterable<Declaration> iterable = (Iterable) getMembers(KindFilter.ACTIVE, Filters.acceptAll());
        Collection collection = new LinkedHashSet();
        for (Object instance : iterable) {
            if (instance instanceof FunctionMember) {
                Identifier name = ((FunctionMember) instance).getName();
                NullChecks.checkValue(name, "");
                collection.add(name);
            }
        }
        return (Set) collection;
    }

    /**
     * Always null here; no classifiers are provided by default.
     */
    @Override
    public Classifier getClassifier(Identifier name, LookupSite location) {
        NullChecks.checkParameter(name, "");
        NullChecks.checkParameter(location, "");
        return null;
    }

    /**
     * Returns null rather than an empty set, so callers must check for null.
     */
    @Override
    public Set<Identifier> getRunningTasks() {
        return null;
    }
}
