package o

import java.io.File

open class FileDeleter : FileUtilsBase() {
    companion object {
        // Tries every entry bottom-up and reports whether all of them are gone.
        @JvmStatic
        fun deleteAll(file: File): Boolean {
            // Children go before their directory so directories are empty when deleted.
            // Already-missing entries count as success, and a failure does not stop the rest being
            // tried.
            return file.walkBottomUp().fold(true) { result, it ->
                (it.delete() || !it.exists()) && result
            }
        }
    }
}
