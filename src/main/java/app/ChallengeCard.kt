package app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import o.Challenge

/** A challenge's card (its content is [ChallengeCardContentLambda]); a tap hands the challenge to [onItemClicked]. */
@Composable
fun ChallengeCard(modifier: Modifier = Modifier, challenge: Challenge, onItemClicked: (Challenge) -> Unit) {
    Card(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable { onItemClicked(challenge) }) {
        ChallengeCardContentLambda(challenge)()
    }
}
