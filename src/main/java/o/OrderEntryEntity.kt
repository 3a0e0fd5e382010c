package o

/**
 * One stored order entry of an order overview group.
 */
interface OrderEntryEntity
