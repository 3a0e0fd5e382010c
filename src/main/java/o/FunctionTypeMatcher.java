/*
 * Creates class descriptors on demand for Kotlin function types such as Function, KFunction,
 * SuspendFunction and KSuspendFunction with an arity, and decides validity through the default
 * function-type kind extractor. shouldCreateClass answers whether a package and name qualify.
 * createClass repeats the checks on a ClassId, then finds a built-ins package fragment in the
 * module to own the new FunctionClassDescriptor, which it builds with the stored storage manager.
 * getAllContributedClassesIfPossible always returns an empty set, so classes appear only through
 * createClass.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.FunctionInterfacePackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.text.StringsKt;

public final class FunctionTypeMatcher implements ClassDescriptorFactory {
    /**
     * Storage manager passed to every FunctionClassDescriptor created here.
     */
    private final StorageManager resolver;
    /**
     * Module whose package fragments createClass searches for the owning fragment.
     */
    private final ModuleDescriptor fragment;

    public FunctionTypeMatcher(StorageManager resolver, ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(resolver, "");
        Intrinsics.checkNotNullParameter(module, "");
        this.resolver = resolver;
        this.fragment = module;
    }

    /**
     * The prefix test is only a quick filter; the result is whatever the kind extractor returns, so a
     * name like "Function" with no valid arity still yields false.
     */
    @Override
    public final boolean shouldCreateClass(FqName packageName, Name name) {
        Intrinsics.checkNotNullParameter(packageName, "");
        Intrinsics.checkNotNullParameter(name, "");
        String className = name.asString();
        Intrinsics.checkNotNullExpressionValue(className, "");
        // Prefix matching is case-sensitive; SuspendFunction and KSuspendFunction need their own
        // checks because they do not start with Function.
        if (StringsKt.startsWith(className, "Function", false) || StringsKt.startsWith(className, "KFunction", false) || StringsKt.startsWith(className, "SuspendFunction", false) || StringsKt.startsWith(className, "KSuspendFunction", false)) {
            FunctionTypeKindExtractor callback = FunctionTypeKindExtractor.Companion.getDefault();
            if (callback.getFunctionalClassKindWithArity(packageName, className) != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final ClassDescriptor createClass(ClassId classReference) {
        Intrinsics.checkNotNullParameter(classReference, "");
        if (!classReference.isLocal()) {
            // only top-level classes, i.e. those whose relative name has an empty parent
            if (!classReference.getRelativeClassName().parent().asString().isEmpty()) {
                return null;
            }
            // E.g. Outer.Function1 has parent Outer and was rejected above, while Function1 has an
            // empty parent and continues.
            FqName receiver = classReference.getRelativeClassName();
            String fqName = receiver.asString();
            Intrinsics.checkNotNullExpressionValue(fqName, "");
            // A cheap contains check before the extractor runs; each of the four prefixes accepted
            // by shouldCreateClass includes Function.
            if (!StringsKt.contains((CharSequence) fqName, (CharSequence) "Function", false)) {
                return null;
            }
            FqName argument = classReference.getPackageFqName();
            Intrinsics.checkNotNullExpressionValue(argument, "");
            FunctionTypeKindExtractor callback = FunctionTypeKindExtractor.Companion.getDefault();
            FunctionTypeKindExtractor.KindWithArity event = callback.getFunctionalClassKindWithArity(argument, fqName);
            if (event == null) {
                return null;
            }
            FunctionTypeKind kind = event.getKind();
            int arity = event.component2();
            // Only BuiltInsPackageFragment instances in the package can own the descriptor; other
            // fragments are dropped.
            Iterable<PackageFragmentDescriptor> iterable = (Iterable) this.fragment.getPackage(argument).getFragments();
            Collection collection = new ArrayList();
            for (Object instance : iterable) {
                if (instance instanceof BuiltInsPackageFragment) {
                    collection.add(instance);
                }
            }
            List filtered = (List) collection;
            Iterable candidates = (Iterable) filtered;
            Collection matching = new ArrayList();
            for (Object candidate : candidates) {
                if (candidate instanceof FunctionInterfacePackageFragment) {
                    matching.add(candidate);
                }
            }
            List parameters = (List) matching;
            Intrinsics.checkNotNullParameter(parameters, "");
            // isEmpty() ^ true means the list is non-empty, in which case the first
            // function-interface fragment is taken.
            Object parameter = parameters.isEmpty() ^ true ? parameters.get(0) : null;
            // prefer a function fragment, otherwise fall back to the first built-in fragment
            BuiltInsPackageFragment containingFragment = (BuiltInsPackageFragment) (parameter == null ? CollectionsKt.first(filtered) : parameter);
            // If no built-ins fragment was found, the first call above throws
            // NoSuchElementException rather than returning null.
            return new FunctionClassDescriptor(this.resolver, (PackageFragmentDescriptor) containingFragment, kind, arity);
        }
        return null;
    }

    @Override
    public final Collection<ClassDescriptor> getAllContributedClassesIfPossible(FqName packageName) {
        Intrinsics.checkNotNullParameter(packageName, "");
        // Returns the shared empty set, so bulk listing never exposes function classes.
        Collection empty = EmptySet.INSTANCE;
        return (Set) empty;
    }
}
