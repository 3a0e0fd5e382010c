/*
 * Lazily builds one buffered session from the factory and provider, and caches it under the
 * instance lock. Closing closes that session together with the optional resource.
 */
package o

import java.io.Closeable

class CloseableHolder(
  private val sourceProvider: SourceProvider,
  private val sourceFactory: SourceFactory,
  @JvmField val name: String,
  private val resource: Closeable?,
  override val callback: SessionHolderBase.Callback
) : SessionHolderBase() {

  private var cachedSession: CloseableSession? = null
  private var closed = false

  override val session: CloseableSession
    get() = synchronized(this) {
      // After close, reading session throws IllegalStateException instead of building a new
      // session.
      check(!closed) { "closed" }
      cachedSession?.let { return@synchronized it }

      BufferedSession(sourceFactory.createSource(sourceProvider)).also {
        cachedSession = it
      }
    }

  override fun close() {
    synchronized(this) {
      closed = true
      cachedSession?.closeQuietly()
      resource?.closeQuietly()
    }
  }
}
