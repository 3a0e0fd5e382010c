package common

/**
 * The spotlight impression DAO as the injection graph names it; o.ImpressionDao implements it.
 */
interface SpotlightImpressionDao
