/*
 * Wraps a GiftWrappingItem together with its JSON text for display, with value equality over both
 * fields.
 */
package o

import ch.melrivel.scheme.sdk.model.GiftWrappingItem

class GiftWrappingItemUiModel(
    @JvmField val giftWrappingItem: GiftWrappingItem,
    internal val jsonString: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftWrappingItemUiModel) return false

        if (this.giftWrappingItem != other.giftWrappingItem) return false
        if (this.jsonString != other.jsonString) return false

        return true
    }

    /**
     * Combines both field hashes with the usual 31 multiplier, consistent with equals, which
     * compares the same two fields.
     */
    override fun hashCode(): Int {
        return 31 * giftWrappingItem.hashCode() + jsonString.hashCode()
    }

    override fun toString(): String {
        return "GiftWrappingItemUIModel(giftWrappingItem=$giftWrappingItem, jsonString=$jsonString)"
    }
}
