/*
 * Exposes coroutine dispatchers through plain functions. Default and IO are each captured once in
 * a top-level value when this file's class initializes, while Main is read from Dispatchers on
 * every call.
 */
@file:JvmName("DispatcherProvider")

package app

import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import kotlinx.coroutines.Dispatchers as SchedulerRegistry
import kotlinx.coroutines.Dispatchers as MainDispatcherLoader
import kotlinx.coroutines.Dispatchers.Default as DefaultScheduler
import kotlinx.coroutines.Dispatchers.IO as IoScheduler
import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher

private val defaultInstance: Dispatcher = DefaultScheduler

private val ioInstance: Dispatcher = run {
    // The registry is read first so that it is initialized before the I/O scheduler.
    SchedulerRegistry
    IoScheduler
}

public fun defaultDispatcher(): Dispatcher {
    return defaultInstance
}

public fun mainDispatcher(): MainDispatcher {
    // Both import aliases name Dispatchers, so this is just Dispatchers.Main.
    return MainDispatcherLoader.Main
}

public fun ioDispatcher(): Dispatcher {
    return ioInstance
}
