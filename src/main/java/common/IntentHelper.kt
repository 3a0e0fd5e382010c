package common

/**
 * Builds the intents the payment screen starts; the payment screen calls none of its members.
 */
interface IntentHelper
