/*
 * Shows a row of loyalty card thumbnails at the bottom of the screen and, when one is tapped,
 * opens a floating copy of that card that animates its position, size, corner radius and rotation
 * over a dimming scrim. AnimatedLoyaltyCardView remembers one CardState and provides it through
 * LocalCardState, so each thumbnail composed in its content writes the tapped card's sides, info,
 * position and face into the same state the floating card reads. A tap pauses scanning and records
 * the selection. Tapping the scrim sets the face back to Front; once the floating card has moved
 * back, it is hidden, the selection is cleared and scanning resumes.
 */
package o

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardType

/**
 * This default applies only outside AnimatedLoyaltyCardView, which provides its own remembered
 * CardState. Thumbnails must be composed inside that view's content to drive the floating card.
 */
internal val LocalCardState = compositionLocalOf<CardState> { CardState() }

@Composable
public fun LoyaltyCardsOverlayScreen(
    uiState: LoyaltyCardsOverlayUiState,
    onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    onResumeScan: () -> Unit,
    onPauseScan: () -> Unit,
) {
    // For any other loyaltyCardsUiState type nothing is drawn, so neither the thumbnails nor the
    // floating card appear.
    if (uiState.loyaltyCardsUiState is LoyaltyCardsState) {
        Box(modifier = Modifier.fillMaxSize()) {
            LoyaltyCardThumbnailsRow(
                uiState.loyaltyCardsUiState,
                onLoyaltyCardClicked,
                { onPauseScan() },
                { onResumeScan() },
            )
        }
    }
}

@Composable
private fun LoyaltyCardThumbnailsRow(
    uiState: LoyaltyCardsState,
    onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    onPauseScan: () -> Unit,
    onResumeScan: () -> Unit,
) {
    // A card is added on each tap, and the list is emptied only by onResetSelectedCard after the
    // floating card has returned to Front.
    val selectedCard = remember { mutableStateListOf<LoyaltyCard>() }

    AnimatedLoyaltyCardView(
        modifier = Modifier.fillMaxSize(),
        onResetSelectedCard = { selectedCard.clear() },
        onResumeScan = onResumeScan,
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            LoyaltyCardThumbnailsLayout {
                // Each card gets its own front and back composables, and these lambdas are what
                // the floating card renders later.
                uiState.cards.forEach { loyaltyCard ->
                    LoyaltyCardThumbnail(
                        loyaltyCard = loyaltyCard,
                        frontSide = {
                            LoyaltyCardFrontContent(
                                loyaltyCard = loyaltyCard,
                            )
                        },
                        backSide = {
                            LoyaltyCardBackContent(
                                loyaltyCard = loyaltyCard,
                            )
                        },
                        onLoyaltyCardClicked = onLoyaltyCardClicked,
                        onSelectItem = { selectedCard.add(it) },
                        onPauseScan = onPauseScan,
                    )
                }
            }
        }
    }
}

@Composable
public fun LoyaltyCardThumbnail(
    modifier: Modifier = Modifier,
    loyaltyCard: LoyaltyCard,
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    onSelectItem: (LoyaltyCard) -> Unit,
    onPauseScan: () -> Unit,
) {
    val cardState = LocalCardState.current

    // Holds the window coordinates of the thumbnail's top-left corner. They are refreshed on every
    // layout pass, so a tap hands the latest position to the floating card.
    var currentPosition by remember { mutableStateOf(Offset.Zero) }

    Card(
        modifier = modifier
            .width(LoyaltyCardType.Thumbnail.width)
            .height(LoyaltyCardType.Thumbnail.height)
            .onGloballyPositioned { coordinates ->
                currentPosition = coordinates.localToWindow(Offset.Zero)
            }
            .clickable {
                // Scanning is paused first and is resumed only by the offset finishedListener in
                // AnimatedLoyaltyCardView.
                onPauseScan()
                onSelectItem(loyaltyCard)
                onLoyaltyCardClicked(loyaltyCard)
                cardState.frontSide.value = frontSide
                cardState.backSide.value = backSide
                cardState.selectedCardInfo.value = SelectedCardInfo(LoyaltyCardInfoSource(loyaltyCard))
                // This is the start point of the floating card, which is placed 24dp above it
                // while the face is Front.
                cardState.menuOffset.value = currentPosition
                cardState.isShowing.value = true
                // The new face is whatever getFlip returns for the current one, and the floating
                // card's rotation, size, radius, scrim and offset all follow this value.
                cardState.face.value = cardState.face.value.getFlip()
            },
        shape = RoundedCornerShape(LoyaltyCardType.Thumbnail.radius),
        elevation = MaterialTheme.elevations.card,
    ) {
        // The thumbnail only ever shows the front side; the back is drawn only by the floating
        // card.
        frontSide()
    }
}

@Composable
public fun AnimatedLoyaltyCardView(
    modifier: Modifier = Modifier,
    onResetSelectedCard: () -> Unit,
    onResumeScan: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // It is remembered per view, so all thumbnails in content share it and it survives
    // recomposition.
    val cardState = remember { CardState() }

    CompositionLocalProvider(LocalCardState provides cardState) {
        // This mirrors cardState.face but is updated in a LaunchedEffect, after the composition
        // that saw the change. In the composition where the floating card first appears it still
        // holds the old face, so the offset animation starts from the thumbnail position.
        var face by remember { mutableStateOf(LoyaltyCardFace.Front) }

        LaunchedEffect(cardState.face.value) {
            face = cardState.face.value
        }

        /**
         * Rotate animation
         */
        val rotate by animateFloatAsState(
            targetValue = cardState.face.value.angle,
            animationSpec = tween(500, 0, FastOutSlowInEasing),
        )

        /**
         * Transition animations
         */
        var size by remember { mutableStateOf(DpSize(LoyaltyCardType.Thumbnail.width, LoyaltyCardType.Thumbnail.height)) }
        // Width and height animate together as a 2D vector. The duration comes from the mirrored
        // face: 500ms when it is Back, otherwise 300ms.
        val animatedSize = animateValueAsState(
            size,
            TwoWayConverter<DpSize, AnimationVector2D>(
                { AnimationVector2D(it.width.value, it.height.value) },
                { DpSize(it.v1.dp, it.v2.dp) },
            ),
            tween(if (face == LoyaltyCardFace.Back) 500 else 300, 0, FastOutSlowInEasing),
        )
        // Unlike size and offset, the radius target reads cardState.face directly rather than the
        // mirrored face.
        val animatedRadius = animateDpAsState(
            if (cardState.face.value == LoyaltyCardFace.Front) LoyaltyCardType.Thumbnail.radius else LoyaltyCardType.Barcode.radius,
            tween(500, 0),
        )
        // The target size is recomputed on every composition: thumbnail size for Front, barcode
        // size otherwise. animatedSize then animates towards it.
        size = if (cardState.face.value == LoyaltyCardFace.Front) {
            DpSize(LoyaltyCardType.Thumbnail.width, LoyaltyCardType.Thumbnail.height)
        } else {
            DpSize(LoyaltyCardType.Barcode.width, LoyaltyCardType.Barcode.height)
        }

        Box(
            modifier = modifier.fillMaxSize(),
        ) {
            // Content is drawn first, so the scrim and the floating card sit above the thumbnails
            // in the Box.
            content()

            // The scrim fades in at once, but its fade-out waits 500ms, the length of the rotate
            // tween, so the dimming stays while the card turns back.
            androidx.compose.animation.AnimatedVisibility(
                cardState.face.value == LoyaltyCardFace.Back,
                enter = fadeIn(
                    animationSpec = tween(),
                ),
                exit = fadeOut(
                    animationSpec = tween(delayMillis = 500),
                ),
            ) {
                OverlayBackground()
            }

            if (cardState.isShowing.value) {
                // The offset is chosen from the mirrored face, not from cardState.face.
                val offset = when (face) {
                    LoyaltyCardFace.Front -> {
                        cardState.menuOffset.value - Offset(
                            x = 0f,
                            y = with(density) { 24.dp.toPx() },
                        )
                    }

                    // Centres the enlarged card on the screen
                    LoyaltyCardFace.Back -> {
                        // For example, a 400dp-wide screen and a 300dp-wide barcode card give x =
                        // 200dp − 150dp = 50dp, converted to pixels. y is worked out the same way
                        // from the heights.
                        Offset(
                            x = with(density) { configuration.screenWidthDp.dp.toPx() } / 2f -
                                with(density) { LoyaltyCardType.Barcode.width.toPx() } / 2f,
                            y = with(density) { configuration.screenHeightDp.dp.toPx() } / 2f -
                                with(density) { LoyaltyCardType.Barcode.height.toPx() } / 2f,
                        )
                    }
                }

                // This animation exists only while isShowing is true, so each showing starts fresh
                // from the first offset computed. The listener acts only when the card has come
                // back to Front; finishing the move to the centre does nothing.
                val animatedOffset by animateOffsetAsState(
                    targetValue = offset,
                    animationSpec = tween(700, 0, FastOutSlowInEasing),
                    finishedListener = {
                        if (cardState.face.value == LoyaltyCardFace.Front) {
                            // Hiding the card disposes this animation, so the next tap starts from
                            // the new thumbnail's position.
                            cardState.isShowing.value = false
                            onResetSelectedCard()
                            onResumeScan()
                        }
                    },
                )
                Card(
                    modifier = Modifier
                        .size(animatedSize.value.width, animatedSize.value.height)
                        .graphicsLayer {
                            // The translation shifts the card from the Box's top-left by the
                            // animated offset, and rotationY turns it about its vertical axis.
                            rotationY = rotate
                            translationX = animatedOffset.x
                            translationY = animatedOffset.y
                        },
                    shape = RoundedCornerShape(animatedRadius.value),
                    backgroundColor = Color.Transparent,
                    elevation = MaterialTheme.elevations.card,
                ) {
                    // Past 90 degrees the card faces away, so the back composable is drawn
                    // instead; at exactly 90 the front still shows.
                    if (rotate <= 90f) {
                        cardState.frontSide.value()
                    } else {
                        cardState.backSide.value()
                    }
                }
            }
        }
    }
}

@Composable
public fun OverlayBackground() {
    // This reads the CardState provided by AnimatedLoyaltyCardView, because the scrim is composed
    // inside that provider.
    val cardState = LocalCardState.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable {
                // This returns the floating card to Front; when its offset animation finishes, it is
                // hidden, the selection is cleared and scanning resumes.
                cardState.face.value = LoyaltyCardFace.Front
            },
    )
}
