package common

/**
 * Signs payment confirmations; the payment screen calls none of its members.
 */
interface SigningService
