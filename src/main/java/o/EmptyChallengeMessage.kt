/*
 * Shows a centered placeholder: a resource illustration above a centered message whose color comes
 * from the theme helper.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun EmptyChallengeMessage() {
    // Full width lets the horizontal centering place both children in the middle of the available
    // width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services, so
        // only the text is announced.
        Image(
            painter = painterResource(id = ch.melrivel.payment.R.drawable.ic_coming_soon_challenge),
            contentDescription = null,
        )
        // Chained paddings add up to 24dp above and 40dp on each side, so long text wraps within a
        // narrower centered block.
        Text(
            text = stringResource(ch.bcv.melrivel.R.string.pkapp_challengeOverview_placeholderTextOngoingChallenge),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 40.dp),
            color = ThemeColors.textColor(),
            textAlign = TextAlign.Center,
        )
    }
}
