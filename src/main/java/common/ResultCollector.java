/*
 * Helpers that gather package fragments for a package name from a provider. When the provider
 * implements the optimized interface, they use its own collection and emptiness check; otherwise
 * they fall back to getPackageFragments. collect wraps collectInto with a new list, and
 * hasNoErrors reports whether no fragments exist for the name.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ResultCollector {

    public static final List<PackageFragmentDescriptor> collect(PackageFragmentProvider result, FqName set) {
        Intrinsics.checkNotNullParameter(result, "");
        Intrinsics.checkNotNullParameter(set, "");
        List<PackageFragmentDescriptor> result2 = (List) new ArrayList();
        collectInto(result, set, (Collection) result2);
        return result2;
    }

    public static final boolean hasNoErrors(PackageFragmentProvider result,
                                            FqName set) {
        Intrinsics.checkNotNullParameter(result, "");
        Intrinsics.checkNotNullParameter(set, "");
        // The optimized path answers without building a list, while the fallback builds the full
        // list through collect just to test it for emptiness.
        return (result instanceof PackageFragmentProviderOptimized) ? ((PackageFragmentProviderOptimized) result).isEmpty(set) : collect(result, set).isEmpty();
    }

    public static final void collectInto(PackageFragmentProvider superResult,
                                         FqName set, Collection<PackageFragmentDescriptor> list) {
        Intrinsics.checkNotNullParameter(superResult, "");
        Intrinsics.checkNotNullParameter(set, "");
        Intrinsics.checkNotNullParameter(list, "");
        // Appends to the caller's collection rather than replacing it, so existing entries stay
        // and duplicates are not removed.
        if (superResult instanceof PackageFragmentProviderOptimized) {
            ((PackageFragmentProviderOptimized) superResult).collectPackageFragments(set, list);
            return;
        }
        list.addAll((Collection) superResult.getPackageFragments(set));
    }
}
