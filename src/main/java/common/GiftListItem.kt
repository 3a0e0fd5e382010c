package common

import ch.melrivel.scheme.sdk.model.GiftWrappingItem

/**
 * A gift of the gift browser: the gift wrapping and its Lottie animation as JSON.
 */
data class GiftListItem(val gift: GiftWrappingItem, val animationJson: String)
