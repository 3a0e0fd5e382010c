package app

/**
 * One order entry of an order overview group.
 */
interface OrderEntry
