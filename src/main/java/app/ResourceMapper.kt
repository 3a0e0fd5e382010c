/*
 * Maps a T to a nullable V using Coil Options, and may throw NameNotFoundException.
 */
package app

import android.content.pm.PackageManager
import coil.request.Options

interface ResourceMapper<T : Any, V> {
    @Throws(PackageManager.NameNotFoundException::class)
    fun map(input: T, view: Options): V?
}
