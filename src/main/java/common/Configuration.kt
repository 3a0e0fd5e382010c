package common

/**
 * The app configuration the payment view model is built with; the payment screen calls none of its members.
 */
interface Configuration
