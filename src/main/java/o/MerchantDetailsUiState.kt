/*
 * Holds the merchant details items for display, empty by default.
 */
package o

data class MerchantDetailsUiState(
    @JvmField val items: List<MerchantDetailsItem> = emptyList(),
)
