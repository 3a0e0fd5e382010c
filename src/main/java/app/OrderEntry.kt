package app

/**
 * One order entry of an order overview group: the history's order (o.OrderOverviewEntry).
 */
typealias OrderEntry = o.OrderOverviewEntry
