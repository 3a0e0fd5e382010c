package app

import android.content.pm.PackageManager
import o.MapperOptions

interface ResourceMapper<T : Any, V> {
    /**
     * Implementations may throw when a referenced package is missing.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun map(input: T, view: MapperOptions): V?
}
