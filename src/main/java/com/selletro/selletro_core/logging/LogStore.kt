package com.selletro.selletro_core.logging

import java.lang.ref.WeakReference
import java.util.Date

class LogStore(private val source: Log.Source, private val maximumLogsLifetimeMs: Long) {
    companion object {
        private const val LOCK: String = "LogStoreLock"
    }

    var listener: WeakReference<LogStoreListener>? = null
    private var logs: MutableList<Log> = mutableListOf()

    /**
     * Adds log to store
     *
     * @param log new log to store
     */
    fun append(log: Log) {
        // The store overwrites any source already set on the log, including one restored by
        // fromHashMap.
        log.source = source
        synchronized(LOCK) {
            logs.add(log)
            val thresholdForDiscardingLogs = thresholdForDiscardingLogs
            // Check whether there are some logs to discard every 3 seconds
            if (logs.first().date.before(
                    Date(
                        thresholdForDiscardingLogs.getTime() - 3000
                    )
                )
            ) {
                logs = logs.filter { it.date.after(thresholdForDiscardingLogs) }.toMutableList()
            }
        }

        // Called outside the lock so a listener can call exportLogs without blocking other
        // appenders.
        listener?.get()?.didChangeLogs(this)
    }

    /**
     * Exports valid logs from whole LogStore
     *
     * @return Returns valid logs
     */
    fun exportLogs(): List<Log> {
        synchronized(LOCK) {
            val thresholdForDiscardingLogs = thresholdForDiscardingLogs
            // Filtering again covers logs that expired since the last append pruned the list.
            return logs.filter { it.date.after(thresholdForDiscardingLogs) }
        }
    }

    /**
     * Example: with a lifetime of 60000 ms, logs dated at or before now minus 60 s are treated as
     * expired.
     */
    val thresholdForDiscardingLogs: Date
        get() = Date(Date().time - maximumLogsLifetimeMs)

    /**
     * Resets the log store
     */
    fun reset() {
        synchronized(LOCK) {
            logs.clear()
        }
    }

}
