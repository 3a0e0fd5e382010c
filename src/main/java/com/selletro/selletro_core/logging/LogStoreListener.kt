/*
 * Receives didChangeLogs from LogStore.append after each log is added, outside the store's lock.
 */
package com.selletro.selletro_core.logging

interface LogStoreListener {
    fun didChangeLogs(logStore: LogStore)
}
