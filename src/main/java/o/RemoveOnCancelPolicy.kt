package o

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Cached lookup of [ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy].
 */
private val removeOnCancelPolicyMethod: Method? = try {
    // Looked up once; stays null if the method cannot be found or reached.
    ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.java)
} catch (t: Throwable) {
    null // Inaccessible
}

/**
 * Reflectively enable the [ScheduledThreadPoolExecutor] "removeOnCancelPolicy" feature if possible.
 *
 * On success it returns true, and on any failure it returns false.
 */
internal fun enableRemoveOnCancelPolicy(executor: Executor): Boolean {
    // Returns false without reflection when the executor is not a ScheduledThreadPoolExecutor or
    // the method is unavailable.
    return try {
        (executor as? ScheduledThreadPoolExecutor ?: return false)
            .let { removeOnCancelPolicyMethod ?: return false }
            .invoke(executor, true)
        true
    } catch (t: Throwable) {
        false
    }
}
