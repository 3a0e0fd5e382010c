package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import o.Favorite
import o.FavoritesUiState
import o.IconUrlResolver
import o.NavigationEvent

/**
 * The view model of the favourite Melrivel More offers section of the home screen: the customer's
 * favourites from the scheme backend (loaded when the section is first shown and on a refresh); a
 * tapped favourite opens its in-app link, the header's "see all" the Melrivel More catalogue.
 */
class MelrivelMoreFavoritesViewModel @Inject constructor(
  private val service: SmartphoneNetworkService,
  private val iconUrls: IconUrlResolver
) : ViewModel() {
  private val state = MutableStateFlow<FavoritesUiState>(FavoritesUiState.Loading)
  val uiState: StateFlow<FavoritesUiState> = state.asStateFlow()
  private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
  val navigationEvents: SharedFlow<NavigationEvent> = events.asSharedFlow()

  fun onScreenDisplayed() {
    if (state.value !is FavoritesUiState.Loaded) refresh()
  }

  fun refresh() {
    viewModelScope.launch {
      state.value = try {
        val items = service.findMelrivelMoreFavoriteItems("").body()?.items
        if (items == null) FavoritesUiState.Error else FavoritesUiState.Loaded(items.map {
          Favorite(it.title, iconUrls.resolve(MelrivelMoreBaseItem().apply { iconPath = it.iconPath }), it.inAppLink)
        })
      } catch (e: IOException) {
        FavoritesUiState.Error
      }
    }
  }

  fun onFavoriteClicked(favorite: Favorite) {
    events.tryEmit(NavigationEvent.ExternalLink(favorite.link))
  }

  fun onHeaderSelected() {
    events.tryEmit(NavigationEvent(MelrivelMoreActivity::class))
  }
}
