/*
 * Models spotlight state as one of three kinds, each carrying a list of items and the index of the
 * current one. withItems returns a state of the same kind with the new list and index. The
 * exception is Idle, which always stays empty at index 0 and returns itself.
 */
package app

sealed class SpotlightState(
    open val spotlightStateItems: List<SpotlightStateItem>,
    open val currentSpotlightIndex: Int
) {
    abstract fun withItems(list: List<SpotlightStateItem>, initialIndex: Int): SpotlightState

    /**
     * The defaults let Loading() start with no items at index 0.
     */
    data class Loading(
        override val spotlightStateItems: List<SpotlightStateItem> = emptyList(),
        override val currentSpotlightIndex: Int = 0,
    ): SpotlightState(spotlightStateItems, currentSpotlightIndex) {
        override fun withItems(list: List<SpotlightStateItem>, initialIndex: Int): SpotlightState =
            copy(spotlightStateItems = list, currentSpotlightIndex = initialIndex)
    }

    data class ItemsLoaded(
        override val spotlightStateItems: List<SpotlightStateItem>,
        override val currentSpotlightIndex: Int
    ) : SpotlightState(spotlightStateItems, currentSpotlightIndex) {
        override fun withItems(list: List<SpotlightStateItem>, initialIndex: Int): SpotlightState =
            copy(spotlightStateItems = list, currentSpotlightIndex = initialIndex)
    }

    object Idle : SpotlightState(
        spotlightStateItems = emptyList(),
        currentSpotlightIndex = 0,
    ) {
        override fun withItems(list: List<SpotlightStateItem>, initialIndex: Int): SpotlightState = this
    }
}
