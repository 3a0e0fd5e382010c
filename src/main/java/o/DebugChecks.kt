@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.ASSERTIONS_ENABLED

/**
 * kotlinx.coroutines' debug assertion switch: its `assert { ... }` reads it before checking a heap's
 * invariants (`o.PriorityHeap`).
 */
object DebugChecks {
    @JvmStatic
    fun check(): Boolean = ASSERTIONS_ENABLED
}
