/*
 * Exposes the subpackages of one package in a module as a member scope that contributes only
 * package views. getContributedDescriptors asks the module for subpackage names under the root,
 * keeps those whose short name passes the name filter, and resolves each one to a non-empty
 * package view. The scope declares no classifier names.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;

public final class SubpackagesProvider extends MemberScopeImpl {
    private final ModuleDescriptor fragment;
    private final FqName rootTask;

    public SubpackagesProvider(ModuleDescriptor fragment, FqName rootTask) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(rootTask, "");
        this.fragment = fragment;
        this.rootTask = rootTask;
    }

    @Override
    public final Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "");
        Intrinsics.checkNotNullParameter(nameFilter, "");
        // Returns an empty list when the kind filter does not include packages, since this scope
        // contributes nothing else.
        if ((DescriptorKindFilter.Companion.getPACKAGES_MASK() & kindFilter.getKindMask()) == 0) {
            return (List) EmptyList.INSTANCE;
        }
        // For the root package, a filter that excludes top-level packages leaves nothing to list,
        // because every child of the root is top-level.
        if (this.rootTask.isRoot()) {
            if (kindFilter.getExcludes().contains(DescriptorKindExclude.TopLevelPackages.INSTANCE)) {
                return (List) EmptyList.INSTANCE;
            }
        }
        // nameFilter is passed to the module here and is also applied again below to each short
        // name.
        Collection<FqName> subPaths = this.fragment.getSubPackagesOf(this.rootTask, nameFilter);
        Collection arrayList = new ArrayList(subPaths.size());
        for (FqName subPath : subPaths) {
            Name name = subPath.shortName();
            Intrinsics.checkNotNullExpressionValue(name, "");
            if (((Boolean) nameFilter.invoke(name)).booleanValue()) {
                Intrinsics.checkNotNullParameter(name, "");
                PackageViewDescriptor packageView = null;
                // Special names are skipped, and so are packages whose view is empty. For example,
                // root a.b and subpackage a.b.c give the short name c and the child a.b.c, whose
                // view is added only if it is not empty.
                if (!name.isSpecial()) {
                    ModuleDescriptor module = this.fragment;
                    FqName root = this.rootTask;
                    FqName childPath = root.child(name);
                    Intrinsics.checkNotNullExpressionValue(childPath, "");
                    PackageViewDescriptor view = module.getPackage(childPath);
                    if (!view.isEmpty()) {
                        packageView = view;
                    }
                }
                Intrinsics.checkNotNullParameter(arrayList, "");
                if (packageView != null) {
                    arrayList.add(packageView);
                }
            }
        }
        return (List) arrayList;
    }

    @Override
    public final String toString() {
        return "subpackages of " + this.rootTask + " from " + this.fragment;
    }

    /**
     * Packages are not classifiers, so this scope's set of classifier names is empty.
     */
    @Override
    public final Set<Name> getClassifierNames() {
        return (Set) EmptySet.INSTANCE;
    }
}
