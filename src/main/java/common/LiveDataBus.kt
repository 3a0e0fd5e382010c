package common

/**
 * The app-wide event bus the payment view model is built with; the coupon tabs post the selected
 * tab on it.
 */
interface LiveDataBus : wallet.EventBus
