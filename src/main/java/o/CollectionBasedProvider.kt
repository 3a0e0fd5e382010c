package o

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Serves lookups by task from a fixed collection; every method compares each item's
 * fqName to the task with ==.
 */
class CollectionBasedProvider(
    private val items: Collection<PackageFragmentDescriptor>
) : PackageFragmentProviderOptimized {

    override fun collectPackageFragments(
        task: FqName,
        collection: MutableCollection<PackageFragmentDescriptor>
    ) {
        for (item in items) {
            if (item.fqName == task) {
                collection.add(item)
            }
        }
    }

    /**
     * True when no item matches the task, including when the collection is empty.
     */
    override fun isEmpty(task: FqName): Boolean {
        if (items.isEmpty()) return true

        for (item in items) {
            if (item.fqName == task) {
                return false
            }
        }
        return true
    }

    /**
     * Returns a new list in collection order, empty when nothing matches.
     */
    override fun getPackageFragments(task: FqName): List<PackageFragmentDescriptor> {
        val result: MutableList<PackageFragmentDescriptor> = ArrayList()
        for (item in items) {
            if (item.fqName == task) {
                result.add(item)
            }
        }
        return result
    }

    override fun getSubPackagesOf(
        task: FqName,
        filter: (Name) -> Boolean
    ): Collection<FqName> {
        return items.asSequence()
            .map { it.fqName }
            .filter {
                // Keeps a mapped task only if it is not the root and its parent equals the task;
                // filter is never called.
                !it.isRoot && it.parent() == task
            }
            .toList()
    }

}
