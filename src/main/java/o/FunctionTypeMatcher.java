package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;

/**
 * Type matcher for function classes: recognizes names that parse as a function class kind with an
 * arity in the given package, and builds their descriptors.
 */
public final class FunctionTypeMatcher implements TypeMatcher {
    private final Resolver resolver;
    private final PackageModule fragment;

    public FunctionTypeMatcher(Resolver resolver, PackageModule module) {
        NullChecks.checkParameter(resolver, "");
        NullChecks.checkParameter(module, "");
        this.resolver = resolver;
        this.fragment = module;
    }

    /**
     * The prefix test is only a quick filter; the result is whatever parseClassName returns, so a
     * name like "Function" with no valid arity still yields false.
     */
    @Override
    public final boolean matches(QualifiedName packageName, Identifier name) {
        NullChecks.checkParameter(packageName, "");
        NullChecks.checkParameter(name, "");
        String className = name.value;
        if (className == null) {
            Identifier.reportNull(1);
        }
        NullChecks.checkValue(className, "");
        if (StringChecks.startsWith(className, "Function", false) || StringChecks.startsWith(className, "KFunction", false) || StringChecks.startsWith(className, "SuspendFunction", false) || StringChecks.startsWith(className, "KSuspendFunction", false)) {
            FunctionClassKind.Companion callback = FunctionClassKind.Companion;
            if (FunctionClassKind.Companion.parseClassName(className, packageName) != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final TypeDescriptor create(ClassReference classReference) {
        NullChecks.checkParameter(classReference, "");
        // Local classes always yield null, as do nested classes, since only names with an empty
        // parent pass.
        if (!classReference.local) {
            // only top-level classes, i.e. those whose relative name has an empty parent
            if (!classReference.relativeName.parent().raw.text.isEmpty()) {
                return null;
            }
            QualifiedName receiver = classReference.relativeName;
            if (receiver == null) {
                ClassReference.reportNull(6);
            }
            String fqName = receiver.raw.text;
            if (fqName == null) {
                RawName.reportNull(4);
            }
            if (fqName == null) {
                QualifiedName.reportNull(4);
            }
            NullChecks.checkValue(fqName, "");
            // Quick reject before parsing: a name without "Function" cannot parse as any function
            // kind.
            if (!StringChecks.contains((CharSequence) fqName, (CharSequence) "Function", false)) {
                return null;
            }
            QualifiedName argument = classReference.packageName;
            if (argument == null) {
                ClassReference.reportNull(5);
            }
            NullChecks.checkValue(argument, "");
            FunctionClassKind.Companion callback = FunctionClassKind.Companion;
            FunctionClassKind.Companion.KindWithArity event = FunctionClassKind.Companion.parseClassName(fqName, argument);
            if (event == null) {
                return null;
            }
            FunctionClassKind kind = event.kind;
            int arity = event.arity;
            // Keeps only BuiltInFragment entries of the package, then looks among them for a
            // FunctionFragment.
            Iterable<PackageFragment> iterable = (Iterable) this.fragment.getPackage(argument).getFragments();
            Collection collection = new ArrayList();
            for (Object instance : iterable) {
                if (instance instanceof BuiltInFragment) {
                    collection.add(instance);
                }
            }
            List filtered = (List) collection;
            Iterable candidates = (Iterable) filtered;
            Collection matching = new ArrayList();
            for (Object candidate : candidates) {
                if (candidate instanceof FunctionFragment) {
                    matching.add(candidate);
                }
            }
            List parameters = (List) matching;
            NullChecks.checkParameter(parameters, "");
            // Takes the first FunctionFragment if any exists, else the first built-in fragment
            // from the filtered list.
            Object parameter = parameters.isEmpty() ^ true ? parameters.get(0) : null;
            // prefer a function fragment, otherwise fall back to the first built-in fragment
            BuiltInFragment containingFragment = (BuiltInFragment) (parameter == null ? ListUtils.first(filtered) : parameter);
            return new FunctionTypeDescriptor(this.resolver, (PackageFragment) containingFragment, kind, arity);
        }
        return null;
    }

    /**
     * Function classes are never listed per package, so this is always an empty set; they exist
     * only through create.
     */
    @Override
    public final Collection<TypeDescriptor> createAll(QualifiedName packageName) {
        NullChecks.checkParameter(packageName, "");
        Collection empty = EmptySet.INSTANCE;
        return (Set) empty;
    }
}
