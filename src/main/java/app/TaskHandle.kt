package app

/**
 * Handle of a task; it declares no members of its own.
 */
interface TaskHandle
