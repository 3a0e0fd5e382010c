package app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import o.AsyncImageWithLoadingStates

// Centered badge image with a placeholder while loading and a default badge on error.
internal class ChallengeBadgeContent internal constructor(
    private val uiState: ChallengeUiState,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The badge is centered in the box and inset 18 dp on every side.
        val modifier = with(scope) { Modifier.align(Alignment.Center) }.padding(18.dp)
        val placeholder: Painter = painterResource(ch.melrivel.payment.R.drawable.ic_badge_placeholder)
        // The placeholder shows while the image loads and the default badge shows on error.
        AsyncImageWithLoadingStates(uiState.badgeImage, null, modifier, placeholder,
            painterResource(ch.melrivel.payment.R.drawable.ic_default_badge))
    }
}
