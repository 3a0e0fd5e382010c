/*
 * Lays out two equal-width home-screen cards side by side, one for sending and one for requesting
 * or splitting. Each card forwards its tap to a callback from the caller. A boolean resource picks
 * the card style: a tall card with the icon above the label, or a 76dp card with the icon beside
 * it. In the tall style, the height comes from the display width, the margin dimensions and the
 * shared buttonSpacing.
 */
package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.R

@Composable
fun HomeP2PCardButtons(
    modifier: Modifier = Modifier,
    onSendClicked: () -> Unit,
    onSplitClicked: () -> Unit
) {
    // Both children take weight 1f, so each gets half of the row width left after one
    // buttonSpacing gap.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(buttonSpacing),
        verticalAlignment = Alignment.Top
    ) {
        HomeP2PCardButton(
            modifier = Modifier.weight(1f),
            iconResId = R.drawable.ic_home_p2p_send,
            labelTextResId = ch.bcv.melrivel.R.string.pkapp_home_button_P2pSend,
            onClicked = onSendClicked
        )
        HomeP2PCardButton(
            modifier = Modifier.weight(1f),
            iconResId = R.drawable.ic_home_p2p_request_split,
            labelTextResId = ch.bcv.melrivel.R.string.pkapp_home_button_P2pRequestAndSplit,
            onClicked = onSplitClicked
        )
    }
}

@Composable
private fun HomeP2PCardButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    @StringRes labelTextResId: Int,
    onClicked: () -> Unit
) {
    // Read once and used twice: for the card height and for the choice between Column and Row
    // content.
    val verticalLayout = booleanResource(id = R.bool.home_p2p_card_button_vertical_layout)
    // The tall height is found in pixels, then divided by density to get dp. Example: a 1080px
    // display at density 3 with content_margin 48px, spacing 30px and vertical margin 60px gives
    // (1080 - 96 - 30) / 2 - 60 = 417px, which is 139dp.
    val buttonHeight: Dp = if (verticalLayout) {
        val buttonSpacingPx = LocalDensity.current.run { buttonSpacing.toPx() }
        val cardSpaceWithMarginPx = LocalDensity.current.run {
            dimensionResource(id = R.dimen.home_p2p_card_button_vertical_margin).toPx()
        }
        val contentMarginPx = LocalDensity.current.run {
            dimensionResource(id = R.dimen.content_margin).toPx()
        }
        // This is the full display width, not the width the row receives. The height therefore
        // tracks the card width only when the row spans the display minus content_margin on both
        // sides.
        val widthPx = LocalContext.current.resources.displayMetrics.widthPixels
        // Half of the screen width left after the outer margins and the gap between buttons
        val cardSpacePx =
            (widthPx - 2f * contentMarginPx - buttonSpacingPx) / 2f - cardSpaceWithMarginPx
        (cardSpacePx / LocalDensity.current.density).dp
    } else {
        // Fixed height for the side-by-side style. It does not depend on the display width.
        76.dp
    }

    // The height is applied before clickable, so the tap area covers the whole sized card.
    Card(
        modifier = modifier
            .height(buttonHeight)
            .clickable(onClick = onClicked),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    ) {
        // The two branches use the same image and text composables. Only the arrangement and the
        // padding between icon and label differ.
        if (verticalLayout) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                HomeP2PCardButtonImage(
                    iconResId = iconResId
                )
                HomeP2PCardButtonText(
                    modifier = Modifier.padding(top = 12.dp),
                    labelTextResId = labelTextResId,
                )
            }
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HomeP2PCardButtonImage(
                    iconResId = iconResId
                )
                HomeP2PCardButtonText(
                    modifier = Modifier.padding(start = 8.dp),
                    labelTextResId = labelTextResId,
                )
            }
        }
    }
}

@Composable
fun HomeP2PCardButtonImage(@DrawableRes iconResId: Int) {
    // Passing null as contentDescription leaves the icon unlabelled for accessibility. The label
    // text next to it carries the meaning.
    Image(
        painter = painterResource(id = iconResId),
        contentDescription = null,
        modifier = Modifier
            .height(36.dp)
            .width(36.dp)
    )
}

@Composable
fun HomeP2PCardButtonText(modifier: Modifier, @StringRes labelTextResId: Int) {
    // Labels longer than two lines are cut at the second line.
    Text(
        text = stringResource(labelTextResId),
        modifier = modifier,
        maxLines = 2,
        style = MaterialTheme.typography.subtitle2
    )
}

/**
 * This value sets the gap in the row and also enters the tall height formula. Changing it affects
 * both, so they stay in step.
 */
private val buttonSpacing = 10.dp
