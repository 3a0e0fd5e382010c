package o

/**
 * The state a Callbacks.Navigator reports through getState.
 */
interface NavigationState
