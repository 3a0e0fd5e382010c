/*
 * Looks up a value for a fully qualified name in a fixed map, matching either the name itself or
 * its direct parent. Each lookup goes through a memoized function from a lock-based storage
 * manager, so calculateValue runs once per requested name and later calls reuse its result.
 */
package o

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable

class MinimalValueCache<T : Any>(
    val map: Map<FqName, T>
) : NullabilityAnnotationStates<T> {

    private val cache: MemoizedFunctionToNullable<FqName, T?> =
        LockBasedStorageManager("Java nullability annotation states").run {
            createMemoizedFunctionWithNullableValues { requestedName: FqName ->
                calculateValue(requestedName)
            }
        }

    // Matches the requested name itself or its direct parent; the shortest remaining tail wins
    private fun calculateValue(requestedName: FqName): T? {
        val value = map.filterKeys { key ->
            requestedName == key ||
                (if (!requestedName.isRoot) requestedName.parent() else null) == key
        }
        // If nothing matches, null is returned; a root name can match only a key equal to itself.
        if (value.isEmpty()) return null

        return value.minByOrNull { FqNamesUtilKt.tail(it.key, requestedName).asString().length }?.value
    }

    override fun get(requestedName: FqName): T? =
        cache(requestedName)
}
