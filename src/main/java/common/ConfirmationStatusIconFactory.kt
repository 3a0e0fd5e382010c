package common

/**
 * Builds the status icon of a confirmation; the payment screen calls none of its members.
 */
interface ConfirmationStatusIconFactory
