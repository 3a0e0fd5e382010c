/*
 * Keeps a generic item-list UI state in a private flow exposed read-only. Each reduce call
 * rebuilds it from the previous and next item, a command list and a visibility action.
 */
package app

import androidx.lifecycle.ViewModel
import common.ObneVanItem as ListItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.ItemType as ItemVisibility
import o.ObneVanItemListUiState as ItemListState

class ItemListViewModel<T: ListItem> @Inject constructor() : ViewModel() {
    private val state = MutableStateFlow(ItemListState<T>())
    val stateSource = state.asStateFlow()

    fun reduce(prevState: T? = null, nextState: T, commands: List<T>, action: ItemVisibility<T>) {
        // The current value is ignored, so each call builds a fresh state, with 5 passed as a
        // fixed argument.
        state.update { ItemListState.create(prevState, nextState, commands, 5, action) }
    }

}
