/*
 * Renders a home-screen favorites section: a header row with a title and a clickable "see all"
 * text, then one horizontal row whose content follows the FavoritesUiState. Loading shows a fixed
 * number of skeleton tiles, Error shows a single card with an icon and a message, and Loaded shows
 * one tile per favorite. Clicks leave only through callbacks: the header reports a bare click,
 * while each tile passes its own Favorite to onClicked. The section also reports ON_START
 * lifecycle events through onScreenDisplayed, so the caller hears each time the screen starts, not
 * only on first composition.
 */
@file:Suppress("DEPRECATION_ERROR")

package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import ch.melrivel.payment.R

@Composable
fun MelrivelMoreFavoritesSection(
    modifier: Modifier = Modifier,
    uiState: FavoritesUiState,
    onScreenDisplayed: () -> Unit,
    onClicked: (Favorite) -> Unit,
    onHeaderSelected: () -> Unit,
) {
    // Only ON_START triggers onScreenDisplayed and every other event is ignored, so coming back to
    // the foreground reports the display again.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> onScreenDisplayed()
            else -> Unit
        }
    }

    // Header and content are stacked with the dimension-resource gap between them, and the
    // caller's modifier applies to this outer column only.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(R.dimen.home_section_header_padding),
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        MelrivelMoreFavoritesHeader(onClicked = onHeaderSelected)
        MelrivelMoreFavorites(uiState = uiState, onClicked = onClicked)
    }
}

@Composable
fun MelrivelMoreFavoritesHeader(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The heading semantics let accessibility services jump to this section by heading.
        Text(
            text = stringResource(ch.bcv.melrivel.R.string.pkapp_home_sectionTitle_partnerOffers),
            modifier = Modifier.semantics { heading() },
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h4,
        )
        // The test tag gives UI tests a stable handle on the "see all" text, which is the header's
        // only clickable element and calls onClicked with no argument.
        Text(
            modifier = Modifier
                .testTag("MelrivelMoreFavoritesSeeAllTestTag")
                .clickable { onClicked() },
            text = stringResource(ch.bcv.melrivel.R.string.pkapp_home_button_seeAllMelrivelPlusItems),
            color = MaterialTheme.colors.seeAllTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
fun MelrivelMoreFavorites(
    modifier: Modifier = Modifier,
    uiState: FavoritesUiState,
    onClicked: (Favorite) -> Unit,
) {
    // SpaceBetween spreads the children over the full width, so with four 72.dp tiles the gaps
    // between them grow with the screen width instead of being fixed.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Any state other than Loading, Error and Loaded falls to the else branch and leaves the
        // row empty.
        when (uiState) {
            FavoritesUiState.Loading -> MelrivelMoreFavoritesPlaceholder()
            FavoritesUiState.Error -> MelrivelMoreFavoritesErrorState()
            is FavoritesUiState.Loaded -> MelrivelMoreFavoriteItems(
                state = uiState,
                onClicked = onClicked,
            )
            else -> Unit
        }
    }
}

@Composable
fun MelrivelMoreFavoriteItems(
    state: FavoritesUiState.Loaded,
    onClicked: (Favorite) -> Unit,
) {
    // Tiles are emitted in list order with no limit or scrolling, so every favorite takes a slot
    // in this one row, and an empty list renders nothing.
    state.favorites.forEach { favorite ->
        MelrivelMoreFavoriteItem(
            favorite = favorite,
            onClicked = onClicked,
        )
    }
}

@Composable
fun MelrivelMoreFavoriteItem(
    modifier: Modifier = Modifier,
    favorite: Favorite,
    onClicked: (Favorite) -> Unit,
) {
    // Remembering the interaction source keeps it across recompositions, so the ripple keeps
    // tracking an ongoing press on this tile.
    val interactionSource = remember { MutableInteractionSource() }
    // A bounded ripple stays clipped to the tile instead of spreading past its edges.
    val indication = rememberRipple(bounded = true)
    // The 72.dp width and 108.dp minimum height match MelrivelMoreFavoritePlaceholder, so items take
    // the same slot size as the loading skeleton they replace.
    Column(
        modifier = modifier
            .width(72.dp)
            .heightIn(min = 108.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onClicked(favorite) },
            ),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding and icon take 12 + 36 + 12 = 60.dp of the 72.dp card, leaving the icon inset
        // with a margin around it.
        Card(
            modifier = Modifier.size(72.dp),
            shape = RoundedCornerShape(size = 6.dp),
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp,
        ) {
            // The favorite's name doubles as the icon's content description, so a screen reader
            // announces the same text shown below it.
            FavoriteIcon(
                iconUrl = favorite.icon,
                iconContentDescription = favorite.name,
                modifier = Modifier
                    .padding(12.dp)
                    .requiredSize(36.dp),
            )
        }

        // Capping the name at two lines with an ellipsis stops a long name from stretching the
        // tile beyond two lines of caption text.
        Text(
            text = favorite.name,
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * With the default of four, four skeleton tiles fill the row; a count of zero or below renders
 * nothing, since repeat then runs no iterations.
 */
@Composable
fun MelrivelMoreFavoritesPlaceholder(
    modifier: Modifier = Modifier,
    placeholdersCount: Int = 4,
) {
    repeat(placeholdersCount) {
        // The same modifier is applied to each placeholder separately, not to a surrounding
        // container.
        MelrivelMoreFavoritePlaceholder(
            modifier = modifier,
        )
    }
}

@Composable
fun MelrivelMoreFavoritePlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(72.dp)
            .heightIn(min = 108.dp),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty card has the same size, shape and colour as a loaded tile's icon card, so the
        // skeleton lines up with the real items.
        Card(
            modifier = Modifier.size(size = 72.dp),
            shape = RoundedCornerShape(size = 6.dp),
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp,
        ) {}

        // The 40.dp by 6.dp grey bar stands in for the name text under the icon card.
        Box(
            modifier = Modifier
                .width(width = 40.dp)
                .height(height = 6.dp)
                .background(color = colorResource(R.color.grey_4)),
        )
    }
}

@Composable
fun MelrivelMoreFavoritesErrorState(
    modifier: Modifier = Modifier,
) {
    // The 72.dp height matches the icon cards of the tiles, so the row keeps roughly the same
    // height when loading fails.
    Card(
        modifier = Modifier.height(72.dp),
        shape = RoundedCornerShape(size = 6.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the message text beside it already
            // carries the meaning for screen readers.
            Icon(
                modifier = Modifier.padding(horizontal = 8.dp),
                imageVector = ImageVector.vectorResource(R.drawable.error_status_timeout),
                contentDescription = null,
            )
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = stringResource(ch.bcv.melrivel.R.string.pkapp_home_error_partnerOffersNotLoaded),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
