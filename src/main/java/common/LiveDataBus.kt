package common

/**
 * The app-wide event bus the payment view model is built with; the payment screen calls none of its
 * members.
 */
interface LiveDataBus
