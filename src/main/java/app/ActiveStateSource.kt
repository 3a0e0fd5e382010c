package app

/**
 * A source of active-state changes, with the listener contract that MediaButtonReceiver reuses.
 */
interface ActiveStateSource {

    interface Listener
}
