package common

/**
 * Asks the user for an additional issuer authentication during a payment; the payment screen calls none of its members.
 */
interface TwoFactorAuthenticationHelper
