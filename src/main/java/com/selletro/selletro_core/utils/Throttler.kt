/*
 * Limits how often a function runs to at most once per interval, running it on a single-thread
 * scheduled executor. A call made within the interval schedules one pending run for the remaining
 * time. For example, with interval 1000 and the last run 300 ms ago, the delay is 700. Further
 * calls while that run is pending only set a flag, and after the pending run that flag triggers
 * one more throttled call. The clock starts when the throttler is constructed, so a first call
 * made soon after construction is delayed.
 */
package com.selletro.selletro_core.utils

import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class Throttler constructor(var interval: Long) {
    private var shouldRescheduleAfterExecution = false
    private var hasPendingExecution = false
    private var lastExecutionDate = Date()
    /**
     * With a single thread, scheduled functions run one after another, never at the same time.
     */
    private val executionService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    private val intervalSinceLastExecution: Long
        get() = Date().time - lastExecutionDate.time

    fun executeThrottled(function: () -> Unit) {
        synchronized(LOCK) {
            if (intervalSinceLastExecution < interval) {
                if (hasPendingExecution) {
                    shouldRescheduleAfterExecution = true
                    return
                }

                val delay = interval - intervalSinceLastExecution
                hasPendingExecution = true
                executionService.schedule({ executeScheduled(function) }, delay, TimeUnit.MILLISECONDS)
            } else {
                executionService.schedule({ function() }, 0, TimeUnit.MILLISECONDS)
                lastExecutionDate = Date()
            }
        }
    }

    /**
     * Clears the pending state and records the run time before any rescheduled call, so that call
     * sees a fresh interval and is delayed a full interval.
     */
    private fun executeScheduled(function: () -> Unit) {
        synchronized(LOCK) {
            hasPendingExecution = false
            executionService.schedule({ function() }, 0, TimeUnit.MILLISECONDS)
            lastExecutionDate = Date()
            if (shouldRescheduleAfterExecution) {
                shouldRescheduleAfterExecution = false
                executionService.schedule({ executeThrottled (function) }, 0, TimeUnit.MILLISECONDS)
            }
        }
    }

    companion object {
        private const val LOCK = "LogStoreLock"
    }
}
