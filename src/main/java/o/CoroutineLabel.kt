@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
* a crude way to get the position in coroutine execution before its suspension
*/
internal object CoroutineLabel {
    /**
     * Returns the continuation's label minus one. It returns -1 when the field is missing,
     * unreadable or not an Int.
     */
    fun get(continuation: BaseContinuationImpl): Int {
        return try {
            continuation.javaClass.getDeclaredField("label").let {
                it.isAccessible = true
                (it.get(continuation) as? Int ?: 0) - 1
            }
        } catch (e: Exception) {
            -1
        }
    }
}
