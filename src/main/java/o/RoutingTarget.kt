package o

/**
 * Where a routing leads.
 */
interface RoutingTarget
