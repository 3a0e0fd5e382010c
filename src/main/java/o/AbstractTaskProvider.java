/*
 * Implements a member scope that contributes nothing by default. Variable, function and descriptor
 * lookups return Kotlin's shared empty list, while classifier lookup and classifier names return
 * null. The function and variable name sets are not stored but rebuilt on each call by filtering
 * getContributedDescriptors, so an override of that one method also fills both name sets. Lookup
 * recording goes to the interface's default implementation.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt;

/**
 * Base task provider whose lookups are all empty by default; subclasses override
 * getContributedDescriptors to supply content.
 */
public abstract class AbstractTaskProvider implements MemberScope {
    @Override
    public void recordLookup(Name name, LookupLocation location) {
        // Forwards to the DefaultImpls body that Kotlin generates for the interface's default
        // method, which a Java implementor has to call explicitly.
        MemberScope.DefaultImpls.recordLookup(this, name, location);
    }

    @Override
    public Collection<? extends PropertyDescriptor> getContributedVariables(Name name, LookupLocation location) {
        // The arguments are null-checked even though they are ignored, so a null name or location
        // throws before the empty result is returned.
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(location, "");
        List empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    @Override
    public Collection<? extends SimpleFunctionDescriptor> getContributedFunctions(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(location, "");
        List empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    @Override
    public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "");
        Intrinsics.checkNotNullParameter(nameFilter, "");
        List empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    /**
     * Collects names of function members only; the LinkedHashSet keeps first-seen order and drops
     * repeated names. With the default getContributedDescriptors this is empty.
     */
    @Override
    public Set<Name> getFunctionNames() {
        // The FUNCTIONS kind filter with an always-true name filter asks for every function the
        // scope contributes; the instanceof check below still drops anything else an override
        // returns.
        Iterable<DeclarationDescriptor> iterable = (Iterable) getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, FunctionsKt.alwaysTrue());
        Collection collection = new LinkedHashSet();
        for (Object instance : iterable) {
            if (instance instanceof SimpleFunctionDescriptor) {
                Name name = ((SimpleFunctionDescriptor) instance).getName();
                Intrinsics.checkNotNullExpressionValue(name, "");
                collection.add(name);
            }
        }
        return (Set) collection;
    }

    /**
     * Same as getFunctionNames but for the VARIABLES kind filter.
     */
    @Override
    public Set<Name> getVariableNames() {
        Iterable<DeclarationDescriptor> iterable = (Iterable) getContributedDescriptors(DescriptorKindFilter.VARIABLES, FunctionsKt.alwaysTrue());
        Collection collection = new LinkedHashSet();
        for (Object instance : iterable) {
            // VariableDescriptor is wider than the PropertyDescriptor type of
            // getContributedVariables, so any VariableDescriptor returned by an override is
            // counted, not only properties.
            if (instance instanceof VariableDescriptor) {
                Name name = ((VariableDescriptor) instance).getName();
                Intrinsics.checkNotNullExpressionValue(name, "");
                collection.add(name);
            }
        }
        return (Set) collection;
    }

    @Override
    public ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(location, "");
        // Unlike the collection lookups, the classifier lookup signals absence with null rather
        // than an empty value.
        return null;
    }

    @Override
    public Set<Name> getClassifierNames() {
        // Returns null rather than an empty set, unlike getFunctionNames and getVariableNames.
        return null;
    }
}
