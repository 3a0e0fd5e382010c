/*
 * Adds two calls to FragmentProvider: one puts a qualified name's package fragments into a
 * caller's collection, the other checks that name for emptiness.
 */
package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface CollectingFragmentProvider extends FragmentProvider {
    void collectFragments(FqName qualifiedName, Collection<PackageFragmentDescriptor> collection);

    boolean isEmpty(FqName qualifiedName);
}
