/*
 * Adapts DiskLruCache to the CacheStore interface, hashing each caller key before it reaches the
 * cache and wrapping the cache's snapshots and editors. Each entry has two files: index 0 holds
 * metadata and index 1 the body, and both wrappers must keep that numbering. Snapshot.edit and
 * Editor.snapshot convert between the two wrappers.
 */
package o

import okio.ByteString.Companion.encodeUtf8

class DiskCache(
    private val maxSize: Long,
    private val directory: CachePath,
    private val fileSystem: CacheFileSystem,
    taskRunner: CacheTaskRunner
) : CacheStore {

    /**
     * The cache works on the same fileSystem that fileSystem() hands to callers, under directory,
     * bounded by maxSize.
     */
    private val diskLruCache = DiskLruCache(fileSystem, directory, taskRunner, maxSize)

    override fun edit(key: String): CacheStore.Editor? {
        // A null editor from the cache passes through as null.
        return diskLruCache.edit(key.keyOf())?.let { EditorImpl(it) }
    }

    override fun get(key: String): CacheStore.Snapshot? {
        return diskLruCache.get(key.keyOf())?.let { SnapshotImpl(it) }
    }

    override fun fileSystem(): CacheFileSystem {
        return fileSystem
    }

    // Entries are stored under the hex MD5 of the UTF-8 encoded key.
    private fun String.keyOf(): String = this.encodeUtf8().md5().hex()

    private class SnapshotImpl(
        private val snapshot: DiskLruCache.Snapshot
    ) : CacheStore.Snapshot {

        override fun edit(): CacheStore.Editor? = snapshot.edit()?.let { EditorImpl(it) }
        override fun metadata(): CachePath = snapshot.file(0)
        override fun body(): CachePath = snapshot.file(1)
        override fun close() = snapshot.close()

    }

    private class EditorImpl(
        private val editor: DiskLruCache.Editor
    ) : CacheStore.Editor {

        override fun snapshot(): CacheStore.Snapshot? = editor.snapshot()?.let { SnapshotImpl(it) }
        override fun metadata(): CachePath = editor.file(0)
        override fun body(): CachePath = editor.file(1)

        // Ends the edit without committing it.
        override fun close() {
            editor.complete(false)
        }

    }
}
