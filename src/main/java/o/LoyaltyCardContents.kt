/*
 * Draws the parts of the loyalty-card overlay: a sideways-scrolling row that holds the thumbnails
 * passed in as content, and the front and back faces of one card. Both faces are filled with the
 * program colour and use the title colour for text. The back shares the card state from
 * LocalCardState, and its only change to that state is setting the face back to Front.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

/** The thumbnails in a row along the bottom, 16 dp apart, scrolling sideways. */
@Composable
fun LoyaltyCardThumbnailsLayout(content: @Composable () -> Unit) {
    // horizontalScroll comes before padding, so the 16 dp margins are inside the scrolled content
    // and scroll away with the first and last thumbnails. Bottom alignment lines up thumbnails of
    // different heights along their lower edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        content()
    }
}

/** The card's face: its title on the program colour. */
@Composable
fun LoyaltyCardFrontContent(loyaltyCard: LoyaltyCard) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(loyaltyCard.programColor),
        contentAlignment = Alignment.Center,
    ) {
        // A null title shows as empty text, and a longer title wraps to at most two lines and then
        // ends in an ellipsis.
        Text(
            text = loyaltyCard.title ?: "",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = loyaltyCard.programTitleColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * The card's back: title, a close icon that turns the card to its face again, and the program
 * number as a barcode. It is drawn mirrored, so it reads right once the card has turned by 180
 * degrees.
 */
@Composable
fun LoyaltyCardBackContent(loyaltyCard: LoyaltyCard) {
    // This is the card state shared through LocalCardState, and its face is the value the close
    // icon below sets.
    val cardState = LocalCardState.current

    // rotationY is applied before background, so the colour and all the content are mirrored
    // together inside one layer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { rotationY = 180f }
            .background(loyaltyCard.programColor),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title whatever width the icon leaves, so a long title
            // ellipsizes on one line instead of pushing the close icon out of the row.
            Text(
                text = loyaltyCard.title ?: "",
                modifier = Modifier.weight(1f),
                color = loyaltyCard.programTitleColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.h2,
            )
            // The tint gives the icon the same colour as the title. A click does nothing but write
            // Front into the shared face state.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(ch.bcv.melrivel.R.string.pkapp_presentMode_accessibilityCancelIcon),
                modifier = Modifier.clickable { cardState.face.value = LoyaltyCardFace.Front },
                colorFilter = ColorFilter.tint(loyaltyCard.programTitleColor),
            )
        }
        Card(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = MaterialTheme.elevations.card,
        ) {
            // The barcode font draws the number's characters as bars. Black at 64 sp keeps the
            // bars dark and large whatever programColor is, and a null number leaves the card
            // empty.
            Text(
                text = loyaltyCard.programNumber ?: "",
                modifier = Modifier.padding(24.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 64.sp,
                    fontFamily = FontFamily(Font(R.font.librebarcodeean13)),
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
