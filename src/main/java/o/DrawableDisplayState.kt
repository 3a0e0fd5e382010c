/*
 * Sealed display states: loading, a list of favorites that defaults to empty, or empty.
 */
package o

import kotlin.collections.emptyList

sealed interface DrawableDisplayState {
    object Loading : DrawableDisplayState

    class Favorites(
        val favorites: List<Favorite> = emptyList()
    ) : DrawableDisplayState

    object Empty : DrawableDisplayState
}
