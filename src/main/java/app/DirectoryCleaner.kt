/*
 * Recursively empties a directory through an okio FileSystem without deleting the directory
 * itself. If the directory is missing, it returns quietly.
 */
@file:JvmName("DirectoryCleaner")

package app

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path

public fun deleteContents(util: FileSystem, directory: Path) {
    val children = try {
        util.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstError: IOException? = null
    for (child in children) {
        try {
            if (util.metadata(child).isDirectory) {
                deleteContents(util, child)
            }
            util.delete(child, false)
        } catch (e: IOException) {
            // Deletion goes on after a child fails, and only the first error is rethrown once
            // every child has been tried.
            if (firstError == null) {
                firstError = e
            }
        }
    }
    if (firstError != null) {
        throw firstError
    }
}
