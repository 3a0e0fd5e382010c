/*
 * Renders the more-menu screen with Jetpack Compose. MoreMenuScreen passes the state and the event
 * callbacks to Content, which builds one scrolling column: a top bar, an optional account-id card,
 * an optional badges card, then each menu section's header and rows. State flows one way, from
 * MoreMenuUiState down into stateless composables, and user actions flow back up only through the
 * lambdas in MoreMenuEvents. Loading and failure are shown inline: a null flag or a null subtitle
 * draws a grey bar or an empty card, and error flags swap in error strings. Badge slots share one
 * 47x50 dp size, and negative z-indexes make earlier badges draw over later ones.
 */
package o

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as C

/**
 * Entry point for the screen; it holds no state of its own and forwards both arguments unchanged
 * to Content.
 */
@Composable
internal fun MoreMenuScreen(
    uiState: MoreMenuUiState,
    events: MoreMenuEvents
) {
    Content(
        uiState = uiState, events = events
    )
}

/**
 * Builds the whole screen in a single Column. Everything is composed at once rather than lazily,
 * so every section and row is measured on each layout pass.
 */
@Composable
internal fun Content(
    uiState: MoreMenuUiState, events: MoreMenuEvents
) {
    // verticalScroll wraps the full column, so the top bar scrolls away with the content instead
    // of staying pinned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTopBar(
            title = stringResource(id = R.string.pkapp_more_header_menu),
            onBackClicked = events.onBackPressed,
        )
        // Notify the events handler each time the screen is started.
        OnLifecycleEvent { _, event ->
            when (event) {
                // Every other lifecycle event is ignored, so onScreenDisplayed fires only on
                // start, including when the screen returns from the background.
                Lifecycle.Event.ON_START -> events.onScreenDisplayed()
                else -> Unit
            }
        }
        // showWalletId decides whether the card appears at all. hasWalletId then picks which card
        // variant AccountIdProfile shows.
        if (uiState.showWalletId) {
            AccountIdProfile(uiState.hasWalletId, events.onWalletIdClicked)
        }
        // The badges card is drawn only when showBadges is true. Its loading, error and count
        // states are handled inside BadgesProfile.
        if (uiState.showBadges) {
            BadgesProfile(
                badgesUiState = uiState.badgesUiState,
                onBadgesAndChallengesClicked = events.onBadgesAndChallengesClicked
            )
        }
        // Each section emits a header and then its rows in list order. An empty items list still
        // produces the header and the trailing spacer.
        uiState.menuSections.forEach { section ->
            MoreMenuHeader(
                headerTitle = section.title,
            )
            // The same menuSectionsDataLoadingError flag goes to every row. Only rows whose
            // subtitle is null react to it.
            section.items.forEach { listElement ->
                MoreMenuRow(
                    item = listElement,
                    onItemClicked = events.onItemClicked,
                    menuSectionsDataLoadingError = uiState.menuSectionsDataLoadingError
                )
            }
            // This spacer has no background, unlike the headers and rows, so ScreenBackgroundColor
            // shows through as an 8 dp gap between sections.
            Box(Modifier.height(8.dp))
        }
    }
}

/**
 * Chooses a card from a three-state flag. With null the grey placeholder card is shown, with true
 * the edit card, and with false the create card. Both real cards receive the same click callback.
 */
@Composable
internal fun AccountIdProfile(
    hasAccountId: Boolean?, onAccountIdClicked: () -> Unit
) {
    when {
        hasAccountId == null -> ProfilePlaceHolder()
        hasAccountId -> AccountIdMoreMenuProfile(
            onAccountIdClicked = onAccountIdClicked
        )

        else -> CreateAccountIdMoreMenuProfile(
            onAccountIdClicked = onAccountIdClicked
        )
    }
}

/**
 * Section title row. The heading() semantics let accessibility services list it among the screen's
 * headings and jump to it.
 */
@Composable
internal fun MoreMenuHeader(
    headerTitle: String,
) {
    // The theme background is painted behind the text, so the header stays opaque over
    // ScreenBackgroundColor across the full width.
    Text(
        text = headerTitle,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(
                start = 16.dp, top = 24.dp, end = 16.dp, bottom = 14.dp
            )
            .semantics { heading() },
        style = MaterialTheme.typography.h4,
    )
}

/**
 * One tappable menu entry with an optional icon, a title, and a subtitle area that has three
 * outcomes. A non-null subtitle is shown as text. A null subtitle shows the failed-to-load string
 * when menuSectionsDataLoadingError is true, and a grey bar otherwise.
 */
@Composable
internal fun MoreMenuRow(
    item: MoreMenuItem,
    onItemClicked: (MoreMenuItem) -> Unit,
    menuSectionsDataLoadingError: Boolean = false,
) {
    // clickable comes before padding, so the whole padded row is the touch target and passes the
    // item itself back to onItemClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .clickable { onItemClicked(item) }
            .padding(vertical = 10.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is optional. With a null iconResource the title starts at the row's left
        // padding, without the 16 dp gap.
        item.iconResource?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // Using plus keeps the h4 typography but overrides its weight to Normal, because
            // non-null fields of the added style win.
            Text(
                text = item.title,
                style = MaterialTheme.typography.h4.plus(TextStyle(fontWeight = FontWeight.Normal))
            )
            // A null subtitle can mean either failure or not-yet-loaded, so the screen-wide error
            // flag decides which of the two is drawn.
            if (item.subtitle == null) {
                if (menuSectionsDataLoadingError) {
                    Text(
                        text = stringResource(id = R.string.pkapp_moreMenu_error_failedToLoad),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(id = C.color.melrivel_grey_1),
                        style = MaterialTheme.typography.subtitle1
                    )
                } else {
                    // A 75x6 dp grey bar takes the subtitle's place; its 11 dp top padding
                    // positions it roughly where the subtitle text would sit.
                    Box(
                        modifier = Modifier
                            .padding(top = 11.dp)
                            .width(75.dp)
                            .height(6.dp)
                            .clip(RectangleShape)
                            .background(colorResource(C.color.melrivel_grey_7))
                    )
                }
            } else {
                // This branch runs only when item.subtitle is non-null, so the String-typed text
                // parameter receives it directly.
                Text(
                    text = item.subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(id = C.color.melrivel_grey_1),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
    }
}

/**
 * A grey 180 dp card with the same margins and corner radius as the account cards, shown while the
 * account flag is still null. Its column is empty, so only the coloured shape is visible.
 */
@Composable
internal fun ProfilePlaceHolder() {
    Card(
        modifier = Modifier
            .padding(
                top = 16.dp, start = 16.dp, end = 16.dp, bottom = 8.dp
            )
            .fillMaxWidth()
            .height(180.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = colorResource(id = C.color.melrivel_grey_7),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

        }
    }
}

/**
 * Card for the case where no account id exists yet. It shows an image and a prompt in a row, then
 * a full-width button below that calls onAccountIdClicked.
 */
@Composable
internal fun CreateAccountIdMoreMenuProfile(
    onAccountIdClicked: () -> Unit
) {
    // This card has no fillMaxWidth or height, so its size comes from its content plus the 16 dp
    // side margins.
    Card(
        modifier = Modifier.padding(
            top = 16.dp, start = 16.dp, end = 16.dp, bottom = 8.dp
        ),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                Image(
                    painter = painterResource(id = C.drawable.ic_create_melrivel_id),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("2131230974")
                )
                // CenterVertically aligns the prompt with the middle of the image inside the Row.
                // The end padding keeps long text off the card edge.
                Text(
                    text = stringResource(id = R.string.pkapp_more_text_noObneVan),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp),
                    style = MaterialTheme.typography.body1
                        .plus(TextStyle(color = colorResource(id = C.color.melrivel_black))),
                )
            }
            // The 0 dp border width means no visible outline is drawn, leaving the filled
            // background colour as the button's only edge. The 20 dp paddings sit inside
            // fillMaxWidth and inset the button from the card.
            OutlinedButton(
                onClick = { onAccountIdClicked() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp, end = 20.dp, bottom = 20.dp
                    ),
                border = BorderStroke(0.dp, Color.Black),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = colorResource(id = C.color.brand_pairing_color_dark))
            ) {
                // maxLines = 1 with Ellipsis keeps the label to a single line, so a long
                // translation cannot make the button taller.
                Text(
                    text = stringResource(id = R.string.pkapp_more_button_registerObneVan),
                    color = colorResource(C.color.brand_primary_color),
                    style = MaterialTheme.typography.subtitle1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Card for an existing account id: an image on the left and, to its right, text plus an outlined
 * button that calls onAccountIdClicked.
 */
@Composable
internal fun AccountIdMoreMenuProfile(
    onAccountIdClicked: () -> Unit,
) {
    // Padding is applied before height, so the 180 dp is the card's own height and the 16 dp and 8
    // dp margins sit outside it.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 8.dp)
            .height(180.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp
    ) {
        Row {
            Image(
                painter = painterResource(id = C.drawable.ic_melrivel_id_profile),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag("2131231074")
            )
            // fillMaxHeight gives this Box the card's full 180 dp, so the centred column sits
            // vertically in the middle beside the image.
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.pkapp_more_text_obneVan),
                        modifier = Modifier.padding(end = 16.dp),
                        style = MaterialTheme.typography.body1
                            .plus(TextStyle(color = colorResource(id = C.color.melrivel_black))),
                    )
                    OutlinedButton(
                        onClick = { onAccountIdClicked() },
                        modifier = Modifier.padding(top = 4.dp),
                        border = BorderStroke(1.dp, Color.Black),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.pkapp_more_button_editObneVan),
                            style = MaterialTheme.typography.subtitle1,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = colorResource(C.color.brand_primary_color),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Badges summary card. The left part depends on the state: Error shows a message, Loading shows a
 * placeholder image, and Count shows up to three badge icons. Any other state leaves the left part
 * empty. The right part holds the count or its placeholder, followed by the button that calls
 * onBadgesAndChallengesClicked.
 */
@Composable
internal fun BadgesProfile(
    badgesUiState: BadgesUiState, onBadgesAndChallengesClicked: () -> Unit
) {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .height(80.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Error and Loading are compared with ==, while Count is matched with is because it
            // carries data (badges and count).
            if (badgesUiState == BadgesUiState.Error) {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 16.dp, end = 8.dp)
                        .height(87.dp)
                        .testTag("loadingErrorTag"),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.pkapp_moreMenu_error_badgesNotLoaded),
                        style = MaterialTheme.typography.body1
                            .plus(TextStyle(color = colorResource(id = C.color.melrivel_black)))
                    )
                }
            } else if (badgesUiState == BadgesUiState.Loading) {
                EmptyBadgesRow()
            } else if (badgesUiState is BadgesUiState.Count) {
                BadgesRow(
                    badges = badgesUiState.badges,
                )
            }
            // This Box receives whatever width the left content leaves in the Row. The inner
            // fillMaxWidth row then spreads across that remainder.
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The displayed number comes from count, not from badges.size. For example,
                    // with five badges and count 5, the row shows three icons and the text 5.
                    if (badgesUiState is BadgesUiState.Count) {
                        Text(
                            text = badgesUiState.count.toString(),
                            modifier = Modifier
                                .padding(start = 2.dp, end = 16.dp)
                                .align(Alignment.CenterVertically),
                            style = MaterialTheme.typography.body1
                                .plus(TextStyle(color = colorResource(id = C.color.melrivel_black))),
                        )
                    } else if (badgesUiState == BadgesUiState.Loading) {
                        // While loading, an 18x9 dp grey bar takes the count's place. In the Error
                        // state this slot stays empty.
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .width(18.dp)
                                .height(9.dp)
                                .clip(RectangleShape)
                                .align(Alignment.CenterVertically)
                                .background(colorResource(id = C.color.melrivel_grey_7))
                        )
                    }
                    // The CenterEnd alignment pushes the button to the right edge of the space
                    // left after the count text.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        OutlinedButton(
                            onClick = { onBadgesAndChallengesClicked() },
                            modifier = Modifier.padding(end = 16.dp),
                            border = BorderStroke(1.dp, Color.Black),
                            shape = RoundedCornerShape(8.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.pkapp_moreMenu_button_badgesAndChallenges),
                                style = MaterialTheme.typography.subtitle1,
                                maxLines = 1,
                                color = colorResource(id = C.color.brand_pairing_color_dark),
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one badge icon in a fixed 47x50 dp slot. zIndex sets its stacking order relative to
 * sibling badges.
 */
@Composable
internal fun BadgeImage(
    badge: Badge, zIndex: Float
) {
    // An empty badge gets alpha 0, so it is invisible but still occupies its 47x50 dp slot.
    Box(
        modifier = Modifier
            .alpha(if (badge.isEmpty) 0.0f else 1.0f)
            .width(47.dp)
            .height(50.dp)
            .zIndex(zIndex),
        contentAlignment = Alignment.Center
    ) {
        // The same empty-badge drawable is passed for placeholder, error and fallback, so the slot
        // shows that image whenever badge.icon cannot be drawn.
        AsyncImageWithLoadingStates(
            model = badge.icon,
            contentDescription = null,
            placeholder = painterResource(id = C.drawable.ic_empty_badge),
            error = painterResource(id = C.drawable.ic_empty_badge),
            fallback = painterResource(id = C.drawable.ic_empty_badge),
        )
    }
}

/**
 * Same 47x50 dp slot as BadgeImage, always showing the empty-badge drawable. Used to fill
 * positions that have no badge.
 */
@Composable
internal fun EmptyBadge(
    zIndex: Float,
) {
    Box(
        modifier = Modifier
            .width(47.dp)
            .height(50.dp)
            .zIndex(zIndex),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = C.drawable.ic_empty_badge),
            contentDescription = null,
        )
    }
}

/**
 * Stacks at most three badges in a 110x80 dp box. The images have no offsets, so they overlap at
 * the same position and z-order decides which one shows.
 */
@Composable
internal fun BadgesRow(badges: List<Badge>) {
    BoxWithConstraints(
        modifier = Modifier
            .width(110.dp)
            .height(80.dp)
            .padding(top = 16.dp, bottom = 16.dp, start = 16.dp)
    ) {
        // zIndex values of 0, -1 and -2 put the first badge on top. An empty list draws nothing
        // inside the padded box.
        badges.take(3).forEachIndexed { index, badge ->
            BadgeImage(
                badge = badge, zIndex = -index.toFloat()
            )
        }
    }
}

/**
 * Placeholder shown while badges load, sized 110 dp wide like BadgesRow so the count and button
 * keep their position.
 */
@Composable
internal fun EmptyBadgesRow() {
    Image(
        painter = painterResource(id = C.drawable.ic_badges_placeholder),
        contentDescription = null,
        modifier = Modifier
            .width(110.dp)
            .height(87.dp)
            .padding(top = 16.dp, bottom = 16.dp, start = 11.dp)
            .testTag("2131230948")
    )
}

/**
 * Emits every given badge followed by empty slots up to a total of three. It has no container of
 * its own, so the caller's layout decides how the slots are placed.
 */
@Composable
internal fun PopulateBadges(badges: List<Badge>) {
    badges.forEachIndexed { index, badge ->
        BadgeImage(
            badge = badge, zIndex = -index.toFloat()
        )
    }
    // With one badge, remaining is 2, so two EmptyBadge slots follow with zIndex -1 and -2. With
    // more than three badges, remaining is negative and repeat emits nothing.
    val remaining = 3 - badges.size
    // The z-index continues from badges.size, so the empty slots always sit below all real badges
    // in the stacking order.
    repeat(remaining) { index ->
        EmptyBadge(
            zIndex = -(badges.size + index).toFloat()
        )
    }
}
