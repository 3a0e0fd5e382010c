package o;

import java.util.Collection;

/**
 * Fragment provider that adds matching fragments to a caller-supplied collection instead of
 * returning a new one.
 */
public interface CollectingFragmentProvider extends FragmentProvider {
    void collectFragments(QualifiedName qualifiedName, Collection<PackageFragment> collection);

    boolean isEmpty(QualifiedName qualifiedName);
}
