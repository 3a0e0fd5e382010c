/*
 * Wraps a resolved type whose computation runs once, on the first call to delegate, through a lazy
 * value from the storage manager. A result that is itself a wrapper is unwrapped so wrappers do
 * not nest.
 */
package common

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class LazyResolvedType(
    storageManager: StorageProvider,
    computation: Provider<ResolvedType>
) : WrapperType() {

    private val lazyValue: LazyValue<ResolvedType> =
        storageManager.createLazyValue {
            computation().let {
                if (it is WrapperType) it.unwrap() else it
            }
        }

    override fun delegate() = lazyValue()

    /**
     * Uses the NO_LOCKS storage manager, so the lazy value is computed without locking.
     */
    constructor(computation: Provider<ResolvedType>) : this(
        LockBasedStorageManager.NO_LOCKS,
        computation
    )
}
