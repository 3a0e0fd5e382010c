/*
 * Renders the past challenges screen: a top bar, a description and a three-column grid of paged
 * challenges, with an error screen and a loading overlay above them. Content collects the view
 * model's paging flow and mirrors the paging refresh state into the view model's loading flag. It
 * also copies any refresh or append error into the view model's UI state. The uiState parameter
 * passed in from outside, not the flow, drives ErrorScreen and the overlay.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import common.PastChallengesViewModel
import kotlinx.coroutines.flow.update

@Composable
fun PastChallengesScreen(viewModel: PastChallengesViewModel, uiState: PastChallengesUiState, onBackClicked: () -> Unit) {
    Content(viewModel = viewModel, uiState = uiState, onBackClicked = onBackClicked)
    // Drawn after Content, so the overlay sits above the screen whenever loading is true.
    CommonComposables.LoadingOverlay(uiState.loading)
}

@Composable
fun Content(viewModel: PastChallengesViewModel, uiState: PastChallengesUiState, onBackClicked: () -> Unit) {
    // This one paged list feeds the grid, the load-state checks below and the retry callback, so
    // all three see the same pages and load states.
    val pastChallengesList: LazyPagingItems<Challenge> = viewModel.pastChallenges.collectAsLazyPagingItems()
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CommonComposables.TopBar(title = stringResource(id = R.string.pkapp_challengePast), onClick = onBackClicked)
        Box(contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(id = R.string.pkapp_challengePast_description), modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp, bottom = 16.dp), color = AppColors.secondaryTextColor())
                CommonComposables.ContentContainer {
                    // The grid has three fixed columns and 8dp content padding. Its body comes
                    // from PastChallengesGridContent over the same paged list.
                    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp), content = PastChallengesGridContent(pastChallengesList))
                }
                // A refresh error is reported ahead of an append error; either one ends loading
                // and is shown.
                if (pastChallengesList.loadState.refresh is LoadState.Loading) {
                    viewModel.setLoading(true)
                } else if (pastChallengesList.loadState.refresh is LoadState.NotLoading) {
                    viewModel.setLoading(false)
                }
                val errorState: LoadState.Error? = pastChallengesList.loadState.refresh as? LoadState.Error ?: pastChallengesList.loadState.append as? LoadState.Error
                if (errorState != null) {
                    val exception: Throwable = errorState.error
                    // Only an IllegalStateException's message is used. An IOException with the
                    // message "timeout" still gives a null message here, so it lands in error.
                    val illegalStateException: IllegalStateException? = exception as? IllegalStateException
                    val message: String? = illegalStateException?.message
                    // Known failures carry a message and are shown as error info, others as the raw error
                    viewModel.uiStateFlow.update {
                        // Exactly one of error and errorResponseInfo is set; it always gets an
                        // empty messageKey.
                        it.copy(loading = false, error = if (message == null) exception else null, errorResponseInfo = if (message != null) ErrorResponseInfo(messageKey = "", message = message) else null)
                    }
                }
            }
            // Retry calls refresh on the paged list, which reloads it and runs the load-state
            // checks above again.
            ErrorScreen(uiState.error, uiState.errorResponseInfo, onRefresh = { pastChallengesList.refresh() })
        }
    }
}
