/*
 * Shows a paged grid of badges inside a bottom-sheet scaffold whose sheet is fully hidden at rest
 * and, when expanded, shows one badge's details. MyBadgesScreen creates a single sheet state and
 * coroutine scope and passes both to the sheet content, the grid, each card and a tap-catching
 * overlay. Because they all share that one state, they agree on whether the sheet is open. The
 * grid is fed by the view model's paging flow. During composition, the paging load states are
 * written back into the view model as a refreshing flag and error fields, which return through
 * uiState to drive the loading indicator and ErrorView.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package o

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun MyBadgesScreen(
    viewModel: MyBadgesViewModel,
    uiState: BadgesUiState,
    onBadgeAction: (Badge) -> Unit,
    onBackClicked: () -> Unit
) {
    // This one instance is read for isExpanded by the floating image and the overlay, and is
    // closed by the sheet button and the overlay, so it must not be recreated per child.
    val sheetState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // With a peek height of 0 dp, the collapsed sheet is not visible at all, so the detail content
    // shows only after something expands the sheet.
    BottomSheetScaffold(
        sheetContent = { MyBadgeBottomSheetContent(uiState.badgeDetail, coroutineScope, sheetState) },
        scaffoldState = sheetState,
        floatingActionButton = {
            if (sheetState.bottomSheetState.isExpanded) {
                // The badge image is composed only while the sheet is expanded, and
                // FabPosition.Center centres it horizontally over the sheet.
                BadgeImage(
                    badgeImageUrl = uiState.badgeDetail.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(imageSize),
                    placeholder = painterResource(id = ch.melrivel.payment.R.drawable.ic_badge_placeholder),
                    errorPlaceHolder = painterResource(id = ch.melrivel.payment.R.drawable.ic_default_badge)
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        sheetShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = 0.dp
    ) {
        // The indicator follows uiState.isLoading, which the error branch in MyBadgesContent sets
        // to false.
        LoadingIndicator(uiState.isLoading)
        MyBadgesContent(viewModel, uiState, coroutineScope, sheetState, onBadgeAction, onBackClicked)
    }
}

@Composable
fun MyBadgeBottomSheetContent(
    badgeDetail: BadgeDetailUiState,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = badgeDetail.title,
            modifier = Modifier.padding(top = 90.dp),
            style = MaterialTheme.typography.h1
        )
        // The description is parsed as HTML in compact mode and converted to an annotated string,
        // so markup becomes styling rather than literal tags; text past five lines is cut off.
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 30.dp).padding(horizontal = 24.dp),
            text = HtmlCompat.fromHtml(badgeDetail.description, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString(),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            maxLines = 5
        )
        // Closing is launched in the shared scope because it runs as a coroutine; the button does
        // nothing except close the sheet.
        Button(
            onClick = { coroutineScope.launch { sheetState.closeBottomSheet() } },
            modifier = Modifier.fillMaxWidth().padding(16.dp).padding(bottom = 10.dp).height(56.dp)
        ) {
            badgeButtonContent()
        }
    }
}

/**
 * Each grid index reads items[index] from the paging list, which lets paging fetch further pages
 * as the grid scrolls. The value can be null for a not-yet-loaded slot, so itemContent must handle
 * null.
 */
@ExperimentalFoundationApi
inline fun <T : Any> LazyGridScope.badgeItems(
    items: LazyPagingItems<T>,
    noinline itemContent: @Composable (value: T?) -> Unit
) {
    items(items.itemCount) { index ->
        itemContent(items[index])
    }
}

@Composable
fun BadgeCard(
    modifier: Modifier = Modifier,
    badge: Badge,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    onBadgeAction: (Badge) -> Unit
) {
    // copy attaches the shared scope and sheet state to the badge handed to onBadgeAction, leaving
    // the badge passed in unchanged.
    Card(
        onClick = { onBadgeAction(badge.copy(coroutineScope = coroutineScope, sheetState = sheetState)) },
        modifier = modifier.height(130.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = badgeCardElevation(),
        content = { badgeCardContent(badge) }
    )
}

@Composable
fun MyBadgesContent(
    viewModel: MyBadgesViewModel,
    uiState: BadgesUiState,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    onBadgeAction: (Badge) -> Unit,
    onBackClicked: () -> Unit
) {
    // The badges flow is collected into paging items; their loadState is what the when block below
    // maps onto view-model state.
    val badgeItems = viewModel.badges.collectAsLazyPagingItems()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BadgesTopBar(title = stringResource(R.string.pkapp_myBadges), onBackClick = { onBackClicked() })
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ContentContainer {
                        ContentListSlot(badgeItems, coroutineScope, sheetState, onBadgeAction)
                    }
                    when {
                        // Branches are tried in order. A refresh in progress sets refreshing to
                        // true, whatever the append state is.
                        badgeItems.loadState.refresh is LoadState.Loading -> viewModel.setRefreshing(true)
                        // Refreshing is cleared once refresh is idle, unless append has failed.
                        // For example, refresh NotLoading with append Loading gives false.
                        badgeItems.loadState.refresh is LoadState.NotLoading && badgeItems.loadState.append !is LoadState.Error -> viewModel.setRefreshing(false)
                        // Refresh is checked first, so this branch is reached when refresh has
                        // failed, or append has failed and refresh is not Loading.
                        badgeItems.loadState.refresh is LoadState.Error || badgeItems.loadState.append is LoadState.Error -> {
                            // When both have failed, the refresh error wins; otherwise the append
                            // error is used.
                            val failure = (badgeItems.loadState.refresh as? LoadState.Error ?: badgeItems.loadState.append as LoadState.Error).error
                            // Only an IllegalStateException's message is kept. For example,
                            // IllegalStateException("x") gives error = null and
                            // errorInfo.description = "x". Any other failure, or one with a null
                            // message, is stored as error with errorInfo = null.
                            val errorMessage = failure.let {
                                (it as? IllegalStateException)?.message
                            }
                            // This writes view-model state during composition, so it runs again on
                            // every recomposition for as long as refresh or append stays in Error.
                            viewModel.uiState.update {
                                it.copy(
                                    isLoading = false,
                                    error = if (errorMessage == null) failure else null,
                                    errorInfo = errorMessage?.let {
                                        ErrorResponseInfo("", description = it)
                                    }
                                )
                            }
                        }
                    }
                }
                // ErrorView gets the fields set above, and its retry callback asks paging to retry
                // the failed load.
                ErrorView(uiState.error, uiState.errorInfo) { badgeItems.retry() }
            }
        }

        // The overlay is placed after the column in the same Box, so it is drawn on top and takes
        // every tap outside the sheet, closing it instead of reaching the grid.
        if (sheetState.bottomSheetState.isExpanded) {
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(
                        onClick = { coroutineScope.launch { sheetState.closeBottomSheet() } }
                    )
            )
        }
    }
}
