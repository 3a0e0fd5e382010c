/*
 * Turns an item index into a content type by applying the function to the card at that index; an
 * out-of-range index throws.
 */
package o

class ItemContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<LoyaltyCard>
) {
    fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
