package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** A badge of the challenges overview's badge section; only a visible one reports where it sits. */
data class BadgeState(val isVisible: Boolean = false)

/** A challenge as a badge block shows it: its badge image ([text]) and its title. */
data class ChallengeInfo(val text: String, val title: String? = null)

/** The title under a challenge's badge; none when the challenge has none. */
fun challengeTitle(challenge: ChallengeInfo): String? = challenge.title

/** The badge image: [url] through the app's image loader, grey when [colorFilter] says so. */
@Composable
internal fun BadgeImage(
    url: Any?,
    contentDescription: String?,
    modifier: Modifier,
    currentPicture: Painter?,
    userPicture: Painter?,
    colorFilter: ColorFilter?,
) {
    AsyncImageWithLoadingStates(url, contentDescription, modifier, currentPicture, userPicture, colorFilter = colorFilter)
}

/** The badge image of a badge card: the image loader with its loading and error pictures. */
internal object setDividerPadding {
    @Composable
    fun extraCallbackWithResult(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?, error: Painter?) {
        AsyncImageWithLoadingStates(model, contentDescription, modifier, placeholder, error)
    }
}

/** The challenges overview's badge pieces: the bar a rewarded badge starts from and the badge it flies to. */
internal object ActionBarPolicy {

    /** The bar with the rewarded badge at its animation offset and size; reports where the badge starts. */
    @Composable
    fun ActionBarSection(
        uiState: UiState,
        state: BadgeRewardingUiState,
        scope: CoroutineScope,
        sheetState: BottomSheetScaffoldState,
        onCollectionFinished: () -> Unit,
        onCollectionFlagsReset: () -> Unit,
        onStartPositionOffset: (Float, Float) -> Unit,
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Image(
                painter = painterResource(ch.melrivel.payment.R.drawable.ic_default_badge),
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset(state.animationOffset.x.toInt(), state.animationOffset.y.toInt()) }
                    .size(state.badgeSize)
                    .onGloballyPositioned { onStartPositionOffset(it.positionInWindow().x, it.positionInWindow().y) },
            )
        }
    }

    /** The badge of the section: tapping it calls [onBadgeClicked]; it reports its size and place. */
    @Composable
    fun BadgeSection(
        modifier: Modifier,
        badge: BadgeState,
        isCollectionStarted: Boolean,
        scope: CoroutineScope,
        state: BottomSheetScaffoldState,
        onBadgeClicked: (BadgeState) -> Unit,
        onTargetBadgeSize: (DpSize) -> Unit,
        onEndPositionOffset: (Float, Float) -> Unit,
    ) {
        val density = LocalDensity.current
        if (badge.isVisible) {
            Image(
                painter = painterResource(ch.melrivel.payment.R.drawable.ic_default_badge),
                contentDescription = null,
                modifier = modifier.clickable { onBadgeClicked(badge) }
                    .onGloballyPositioned(BadgePositionCallback(isCollectionStarted, badge, onTargetBadgeSize, density, onEndPositionOffset)),
            )
        }
    }
}
