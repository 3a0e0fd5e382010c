/*
 * Runs a given task at most once per instance, even across concurrent callers.
 */
package com.selletro.selletro_core.utils

import java.util.concurrent.atomic.AtomicBoolean

class Once {
    private val done = AtomicBoolean()

    fun run(task: Runnable) {
        if (done.get()) return
        if (done.compareAndSet(false, true)) {
            task.run()
        }
    }
}
