package o

/**
 * Details of an order linked to a credit provider.
 */
interface LinkedOrderDetails
