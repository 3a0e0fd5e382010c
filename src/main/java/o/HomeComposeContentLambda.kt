package o

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.font.FontWeight
import app.SpotlightState
import app.SpotlightStateItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import androidx.lifecycle.LifecycleOwner
import common.CommonErrorDialogHelper
import common.HomeP2PCardButtonsViewModel
import common.HomeStateTransition
import common.MelrivelMoreFavoritesViewModel
import common.PayButtonViewModel
import common.SpotlightViewModel
import common.TransactionItemViewHolderFactory
import home.TransactionHomeEvents
import home.TransactionHomeHeaderSection
import home.TransactionHomeUiState
import home.TransactionItemState

/**
 * The home screen's Compose content as HomeFragment sets it (a composable lambda over this block,
 * given the screen's view models). It shows the transaction section of AnimatedStateViewModel: the
 * pay button and the P2P send and request / split buttons (their view models publish the screens to
 * open), then the transaction section of AnimatedStateViewModel: the tree's header with "See all"
 * (the history), the balance, then the pending
 * transactions' count (tapped, it opens the history) or the newest transactions; a tapped transaction opens its detail; then the
 * favourite Melrivel More offers. Above them all the spotlight: the home stream's messages side by
 * side; a tapped one opens what it points to. All in the app's theme (colours and type sizes).
 */
class HomeComposeContent(
  private val stateTransition: HomeStateTransition,
  private val homeP2PCardButtonsViewModel: HomeP2PCardButtonsViewModel,
  private val payButtonViewModel: PayButtonViewModel,
  private val transactionViewModel: AnimatedStateViewModel,
  private val transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
  private val spotlightViewModel: SpotlightViewModel,
  private val favoritesViewModel: MelrivelMoreFavoritesViewModel,
  private val lifecycleOwner: LifecycleOwner,
  private val commonErrorDialogHelper: CommonErrorDialogHelper
) : (Composer, Int) -> Unit {

  private val content: @Composable () -> Unit = {
    val state by transactionViewModel.uiState.collectAsState()
    val favorites by favoritesViewModel.uiState.collectAsState()
    val spotlight by spotlightViewModel.uiState.collectAsState()
    LaunchedEffect(spotlightViewModel) { spotlightViewModel.onScreenDisplayed() }
    AppTheme {
      Column(Modifier.verticalScroll(rememberScrollState())) {
        SpotlightSection(spotlight, spotlightViewModel::onSpotlightClicked)
        Button(onClick = payButtonViewModel::onPayButtonClicked, modifier = Modifier.fillMaxWidth().padding(16.dp),
          content = PayButtonContent.content())
        HomeP2PCardButtons(Modifier.fillMaxWidth().padding(horizontal = 16.dp),
          onSendClicked = homeP2PCardButtonsViewModel::onSendClicked, onSplitClicked = homeP2PCardButtonsViewModel::onSplitClicked)
        HomeTransactionSection(state)
        MelrivelMoreFavoritesSection(Modifier.fillMaxWidth().padding(16.dp), favorites,
          onScreenDisplayed = favoritesViewModel::onScreenDisplayed, onClicked = favoritesViewModel::onFavoriteClicked,
          onHeaderSelected = favoritesViewModel::onHeaderSelected)
      }
    }
  }

  // The fragment hands this block to the Compose runtime as a composable lambda (Composer, changed).
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun SpotlightSection(state: SpotlightState, onClicked: (SpotlightStateItem) -> Unit) {
  Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    state.spotlightStateItems.forEach { item ->
      Column(Modifier.width(280.dp).clickable { onClicked(item) }) {
        Text(item.title, fontWeight = FontWeight.Bold)
        item.text?.let { Text(it) }
      }
    }
  }
}

@Composable
private fun HomeTransactionSection(state: ScreenState) {
  val content = state.content
  Column(Modifier.fillMaxWidth().padding(16.dp)) {
    // The tree's header: the section's title, the note that the orders could not be loaded, and "See all" (the history).
    val context = LocalContext.current
    val openHistory = { context.startActivity(TransactionHistoryActivity.newIntent(context)) }
    TransactionHomeHeaderSection(TransactionHomeUiState(TransactionItemState.Loading, content is HomeContentState.Empty),
      TransactionHomeEvents(onSeeAllClicked = openHistory, onTransactionCardClicked = { openHistory() }))
    when (content) {
      is HomeContentState.Pending -> {
        Text(stringResource(R.string.pkapp_home_button_pendingTrx) + " " + content.count,
          Modifier.clickable { openHistory() })
      }
      is HomeContentState.Content -> Text(content.data.account)
      else -> Unit
    }
    when (content) {
      is HomeContentState.Content -> if (content.data.items.isEmpty()) {
        Text(stringResource(R.string.pkapp_home_button_noTrx))
      } else {
        content.data.items.forEach { transaction ->
          val record = (transaction as? InternalTransaction)?.details?.record
          val open = Modifier.clickable {
            val event = AnimatedStateViewModel.toHomeEvent(transaction)
            if (event is HomeEvent.OpenTransaction) {
              context.startActivity(TransactionHistoryActivity.newIntentForGroup(context, event.id))
            }
          }
          Row(Modifier.fillMaxWidth().then(open), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(record?.title.orEmpty())
            if (record?.state != null) Text(record.state, color = colorResource(record.stateColor))
            Text(record?.amount.orEmpty(), color = record?.amountColor?.let { colorResource(it) } ?: Color.Unspecified)
          }
        }
      }
      else -> Unit
    }
  }
}
