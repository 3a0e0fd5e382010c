package o

/**
 * One stored order entry of an order overview group: a row of the entry table.
 */
typealias OrderEntryEntity = OrderOverviewEntryEntity
