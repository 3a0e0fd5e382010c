package common;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Looks up the package fragments and the subpackages of a package name.
 */
public interface SaveTaskResolver {
    List<PackageFragmentDescriptor> entriesFor(FqName task);

    /**
     * The filter is applied to the subpackages' short names and decides which are returned.
     */
    Collection<FqName> matchingTasks(FqName task, Function1<? super Name, Boolean> filter);
}
