package o

/**
 * Marks a state that has not completed yet.
 */
internal interface NotCompleted
