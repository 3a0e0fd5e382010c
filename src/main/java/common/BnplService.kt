package common

/**
 * The pay-later (BNPL) service; the payment screen calls none of its members.
 */
interface BnplService
