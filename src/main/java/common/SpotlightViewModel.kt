package common

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.SpotlightState
import app.SpotlightStateItem
import ch.melrivel.payment.datatransfer.home.responses.SpotlightMessage
import ch.melrivel.scheme.sdk.model.SASMessageType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.JalleriaMessageDataFromSASInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import core.FillerMessageProvider
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import o.NavigationEvent
import o.SdkRetrofitClient
import o.SettingKey
import o.TransactionHistoryActivity

/**
 * The view model of the spotlight (marketing) section of the home screen: the customer's home
 * stream messages from the scheme backend (loaded when the section is first shown and on a
 * refresh), at most seven; messages without anything to show are left out, and with none left
 * (or the home stream not reachable) the filler message stands in. A tapped P2P message opens its
 * transaction, a transaction message the transaction history, a message with a link its link.
 */
class SpotlightViewModel @Inject constructor(
  private val service: SmartphoneNetworkService,
  private val preferences: EncryptedPreferencesManager,
  private val fillerMessageProvider: FillerMessageProvider
) : ViewModel() {
  private val json = SdkRetrofitClient.moshiBuilder().build().adapter(JalleriaMessageDataFromSASInfo::class.java)
  private val state = MutableStateFlow<SpotlightState>(SpotlightState.Loading())
  val uiState: StateFlow<SpotlightState> = state.asStateFlow()
  private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
  val navigationEvents: SharedFlow<NavigationEvent> = events.asSharedFlow()

  fun onScreenDisplayed() {
    if (state.value !is SpotlightState.ItemsLoaded) refresh()
  }

  fun refresh() {
    viewModelScope.launch {
      val messages = try {
        service.findJalleriaMessagesViaSAS(preferences.get(SettingKey.AcceptThirdPartyOffers), false, false, false, null, null, null)
          .body()?.items.orEmpty().map { SpotlightMessage(JalleRiaItem(it.listId).apply { originalSASMessage = json.toJson(it) }) }
      } catch (e: IOException) {
        emptyList()
      }
      val items = messages.mapNotNull { it.toItem() }.take(7)
      val shown = items.ifEmpty { fillerMessageProvider.fillerMessages.mapNotNull { it.toItem() } }
      state.value = SpotlightState.ItemsLoaded(shown, 0)
    }
  }

  private fun SpotlightMessage.toItem(): SpotlightStateItem? {
    val title = title ?: msgText ?: return null
    return SpotlightStateItem(this, title, if (this.title == null) null else summaryText ?: detailsText)
  }

  fun onSpotlightClicked(item: SpotlightStateItem) {
    val message = item.message
    val transaction = message.p2pTransactionId
    val link = message.btnOnelinkUrl
    val event = when {
      transaction != null -> NavigationEvent(TransactionHistoryActivity::class,
        bundleOf(TransactionHistoryActivity.EXTRA_KEY to transaction.toString()))
      message.getMessage()?.messageType == SASMessageType.bewegungen -> NavigationEvent(TransactionHistoryActivity::class)
      link != null -> NavigationEvent.ExternalLink(link)
      else -> return
    }
    events.tryEmit(event)
  }
}
