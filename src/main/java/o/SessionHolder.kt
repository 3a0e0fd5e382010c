/*
 * Keeps one session per thread, creating and storing a thread-bound session on the first call to
 * getOrCreate.
 */
package o

object SessionHolder {
    private val local = ThreadLocal<NoOpSession?>()

    @JvmStatic
    fun get(): NoOpSession? = local.get()

    @JvmStatic
    fun getOrCreate(): NoOpSession = get() ?: ThreadSession(Thread.currentThread()).also {
        set(it)
    }

    @JvmStatic
    fun set(session: NoOpSession?) = local.set(session)

    @JvmStatic
    fun clear() = local.set(null)
}
