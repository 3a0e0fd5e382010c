package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class SubpackagesProvider extends DescriptorScope {
    private final ModuleInfo fragment;
    private final PackagePath rootTask;

    public SubpackagesProvider(ModuleInfo fragment, PackagePath rootTask) {
        NullChecks.checkParameterNotNull(fragment, "");
        NullChecks.checkParameterNotNull(rootTask, "");
        super();
        this.fragment = fragment;
        this.rootTask = rootTask;
    }

    @Override
    public final Collection<Declaration> getDeclarations(KindFilter kindFilter, UnaryFunction<? super ShortName, Boolean> nameFilter) {
        NullChecks.checkParameterNotNull(kindFilter, "");
        NullChecks.checkParameterNotNull(nameFilter, "");
        if ((KindFilter.packagesMask() & kindFilter.kindMask) == 0) {
            return (List) EmptyList.INSTANCE;
        }
        if (this.rootTask.raw.fullName.isEmpty()) {
            if (kindFilter.excludes.contains(ExclusionKinds.INSTANCE.topLevelPackages)) {
                return (List) EmptyList.INSTANCE;
            }
        }
        Collection<PackagePath> subPaths = this.fragment.subPackagePaths(this.rootTask, nameFilter);
        Collection arrayList = new ArrayList(subPaths.size());
        for (PackagePath subPath : subPaths) {
            ShortName name = subPath.raw.shortName();
            if (name == null) {
                PackagePath.reportNull(9);
            }
            NullChecks.checkValueNotNull(name, "");
            if (((Boolean) nameFilter.invoke(name)).booleanValue()) {
                NullChecks.checkParameterNotNull(name, "");
                PackageView packageView = null;
                if (!name.special) {
                    ModuleInfo module = this.fragment;
                    PackagePath root = this.rootTask;
                    if (name == null) {
                        PackagePath.reportNull(8);
                    }
                    PackagePath childPath = new PackagePath(root.raw.child(name), root);
                    NullChecks.checkValueNotNull(childPath, "");
                    PackageView view = module.packageView(childPath);
                    if (!view.isEmpty()) {
                        packageView = view;
                    }
                }
                NullChecks.checkParameterNotNull(arrayList, "");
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

    @Override
    public final Set<ShortName> getClassNames() {
        return (Set) EmptySet.INSTANCE;
    }
}
