package common

/**
 * Marketing messages shown with a payment result; the payment screen calls none of its members.
 */
interface MarketingMessageHelper
