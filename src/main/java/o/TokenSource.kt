/*
 * Serves Kotlin reflection package fragments by qualified name. Subclasses find a fragment in
 * extractToken, and each result, including a null, is cached per name through the StorageManager.
 * Every fragment found is initialized with callback once, when it is first cached. Sub-packages
 * are never reported.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

abstract class TokenSource(
    protected val provider: StorageManager,
    protected val streamOpener: StreamOpener,
    protected val settings: ModuleDescriptor
) : PackageFragmentProviderOptimized {

    /**
     * A subclass must set this before the first collectPackageFragments or getPackageFragments
     * call; otherwise the lateinit read throws.
     */
    lateinit var callback: DeserializationComponents
        protected set

    // Tokens are looked up through [provider]; each one found is initialized with [callback] before it is returned.
    private val tokenMapping: MemoizedFunctionToNullable<FqName, PackageFragmentDescriptor?> =
        provider.createMemoizedFunctionWithNullableValues(fun (value: FqName): PackageFragmentDescriptor? {
            return extractToken(value)
                ?.apply { initialize(callback) }
        })

    abstract fun extractToken(task: FqName): DeserializedPackageFragment?

    final override fun collectPackageFragments(task: FqName, collection: MutableCollection<PackageFragmentDescriptor>) {
        tokenMapping(task)?.let { collection.add(it) }
    }

    final override fun isEmpty(task: FqName): Boolean = when {
        // A cached result is reused. Otherwise extractToken runs directly, so this check neither
        // fills the cache nor initializes anything.
        tokenMapping.isComputed(task) -> tokenMapping(task)
        else -> extractToken(task)
    } == null

    final override fun getPackageFragments(task: FqName): List<PackageFragmentDescriptor> {
        // Results hold at most one fragment; an empty list is returned when the name has none.
        return tokenMapping(task)
            ?.let { t -> listOf(t) }
            ?: emptyList()
    }

    final override fun getSubPackagesOf(task: FqName, filter: (storeName: Name) -> Boolean): Collection<FqName> = setOf<FqName>()
}
