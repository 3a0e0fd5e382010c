package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardType

/**
 * The loyalty cards as a row of thumbnails at the bottom of the scanner. A tapped card pauses the
 * scan and is shown enlarged with its barcode over a dimmed background; tapping the background
 * closes it and resumes the scan.
 */
@Composable
fun LoyaltyCardsOverlay(
    loyaltyCardsUiState: LoyaltyCardsUiState,
    onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    onResumeScan: () -> Unit,
    onPauseScan: () -> Unit,
) {
    if (loyaltyCardsUiState.cards.isEmpty()) return
    var shownCard by remember { mutableStateOf<LoyaltyCard?>(null) }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyRow(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
            contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            items(loyaltyCardsUiState.cards) { loyaltyCard ->
                LoyaltyCardView(loyaltyCard, LoyaltyCardType.Thumbnail, Modifier.clickable {
                    onPauseScan()
                    onLoyaltyCardClicked(loyaltyCard)
                    shownCard = loyaltyCard
                })
            }
        }
        shownCard?.let { loyaltyCard ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .clickable {
                        shownCard = null
                        onResumeScan()
                    },
                contentAlignment = Alignment.Center,
            ) {
                LoyaltyCardView(loyaltyCard, LoyaltyCardType.Barcode)
            }
        }
    }
}

@Composable
private fun LoyaltyCardView(loyaltyCard: LoyaltyCard, type: LoyaltyCardType, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.size(type.width, type.height),
        shape = RoundedCornerShape(type.radius),
        backgroundColor = loyaltyCard.programColor,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = loyaltyCard.title ?: "",
                color = loyaltyCard.programTitleColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            if (type == LoyaltyCardType.Barcode) {
                Text(
                    text = loyaltyCard.programNumber ?: "",
                    color = Color.Black,
                    fontSize = 64.sp,
                    fontFamily = FontFamily(Font(R.font.librebarcodeean13)),
                    modifier = Modifier.background(Color.White).padding(16.dp),
                )
            }
        }
    }
}
