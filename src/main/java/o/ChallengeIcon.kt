package o

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A challenge's badge in its detail's header, by the app's image loader; the placeholder while it loads, the default badge on error. */
@Composable
fun ChallengeIcon(uiState: ChallengeDetailUiState) {
    AsyncImageWithLoadingStates(
        uiState.badgeImageUrl,
        null,
        Modifier.size(120.dp).padding(18.dp),
        painterResource(ch.melrivel.payment.R.drawable.ic_badge_placeholder),
        painterResource(ch.melrivel.payment.R.drawable.ic_default_badge),
    )
}
