package o

/**
 * The payment proxy the merchant header builder is built with; the builder calls none of its members.
 */
interface PaymentProxy
