@file:JvmName("DispatcherProvider")

package app

private val defaultInstance: Dispatcher = DefaultScheduler

/**
 * Touching SchedulerRegistry first keeps its initialization ahead of IoScheduler, as the inline
 * comment requires.
 */
private val ioInstance: Dispatcher = run {
    // The registry is read first so that it is initialized before the I/O scheduler.
    SchedulerRegistry
    IoScheduler
}

/**
 * Each call returns the same cached instance.
 */
public fun defaultDispatcher(): Dispatcher {
    return defaultInstance
}

public fun mainDispatcher(): MainDispatcher {
    return MainDispatcherLoader.dispatcher
}

public fun ioDispatcher(): Dispatcher {
    return ioInstance
}
