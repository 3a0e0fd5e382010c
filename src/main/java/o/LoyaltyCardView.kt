/*
 * Draws the two faces of a loyalty card in Compose. The front shows the card's barcode through
 * CardImage, or its title on a plain yellow panel when there is no barcode. The back reads the
 * card currently shown from LocalCardFlip, draws its title, a close icon that sets the flip
 * state's face back to Front, and the card number in a barcode font. BarcodeText fits that number
 * by re-laying it out at ever smaller font sizes and draws nothing until a layout fits.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

/**
 * Background of the front face only when it falls back to the title; the back face uses the card's
 * own background color.
 */
private val cardBackground = Color(255, 255, 151)

/**
 * Starting style for BarcodeText, using the librebarcodeean13 font resource; 200.sp is the largest
 * size tried before shrinking.
 */
private val barcodeStyle = TextStyle(
    color = Color.Black,
    fontSize = 200.sp,
    fontFamily = FontFamily(Font(R.font.librebarcodeean13)),
)

@Composable
internal fun CardFrontView(loyaltyCard: LoyaltyCard) {
    val barcode = loyaltyCard.barcode
    // Both a null and a blank barcode such as "" or "   " take the title fallback, so CardImage is
    // only reached with a non-blank code.
    if (barcode == null || barcode.isBlank()) {
        // Fallback if there is no barcode - just show the loyalty cards title
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(cardBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing title shows as an empty string; two lines at most, ellipsized, centered
            // with 8.dp side padding.
            Text(
                text = loyaltyCard.title ?: "",
                modifier = Modifier.padding(horizontal = 8.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    } else {
        CardImage(
            code = loyaltyCard.barcode,
            title = loyaltyCard.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
internal fun CardBackView() {
    // The back face reads the shared flip state from the composition local rather than taking a
    // card parameter.
    val cardFlipState = LocalCardFlip.current

    val cardToShow = cardFlipState.cardBeingShownState.value.content
    // Any other kind of shown content makes the back face compose nothing.
    if (cardToShow !is CardContent) return

    val loyaltyCard = cardToShow.card

    // The layer is turned 180 degrees about the Y axis before the background and children are
    // drawn.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Initial rotation
                rotationY = 180f
            }
            .background(loyaltyCard.backgroundColor)
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (title, icon) = createRefs()

            Text(text = loyaltyCard.title ?: "",
                modifier = Modifier.constrainAs(title) {
                    // Bias 0f pins the title to the start of the space between the parent's start
                    // and the icon, and fillToConstraints lets a long title ellipsize on one line
                    // instead of running under the icon.
                    linkTo(
                        start = parent.start,
                        end = icon.start,
                        startMargin = 16.dp,
                        endMargin = 8.dp,
                        bias = 0f,
                    )
                    top.linkTo(parent.top, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
                color = loyaltyCard.textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.h2,
            )

            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(ch.bcv.melrivel.R.string.pkapp_presentMode_accessibilityCancelIcon),
                modifier = Modifier
                    .constrainAs(icon) {
                        // Linking the icon's top and bottom to the title's centers it vertically
                        // on the title row.
                        top.linkTo(title.top)
                        end.linkTo(parent.end, margin = 16.dp)
                        bottom.linkTo(title.bottom)
                    }
                    .clickable {
                        // Tapping only writes Front to the shared face state; the flip itself is
                        // left to whatever observes that state.
                        cardFlipState.cardFace.value = LoyaltyCardFace.Front
                    },
                colorFilter = ColorFilter.tint(loyaltyCard.textColor),
            )
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = MaterialTheme.elevations.card,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A missing card number renders as an empty string.
                BarcodeText(
                    text = loyaltyCard.cardNumber ?: "",
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
fun BarcodeText(
    text: String,
    style: TextStyle = barcodeStyle,
    modifier: Modifier = Modifier,
    color: Color = style.color,
) {
    // Both states are remembered without keys, so after a later change to text or style they keep
    // the last shrunk size and the drawn flag.
    val resizedTextStyle = remember { mutableStateOf(style) }
    // Stays false while the text still overflows, so the oversized intermediate layouts are never
    // drawn.
    val shouldDraw = remember { mutableStateOf(false) }

    val fontSize = style.fontSize

    // softWrap false keeps the barcode on one line, so a too-wide number is reported as width
    // overflow instead of wrapping.
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Draw only once the text has shrunk enough to fit
            if (shouldDraw.value) {
                drawContent()
            }
        },
        color = color,
        textAlign = TextAlign.Center,
        softWrap = false,
        style = resizedTextStyle.value,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowHeight || textLayoutResult.didOverflowWidth) {
                if (fontSize.isUnspecified) {
                    resizedTextStyle.value = resizedTextStyle.value.copy(fontSize = fontSize)
                }

                // Each overflow shrinks the font to 95% of its last size and triggers a new
                // layout. From 200.sp, the passes give 190, 180.5, about 171.5, and so on until
                // the text fits its height and width.
                resizedTextStyle.value = resizedTextStyle.value.copy(
                    fontSize = resizedTextStyle.value.fontSize * 0.95,
                )
            } else {
                // Set once a layout fits in both directions; nothing sets it back to false.
                shouldDraw.value = true
            }
        },
    )
}
