/*
 * Supplies a composable lambda that draws one past challenge as a padded column, so a list can
 * pass it as its item content.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object PastChallengesComposables {
    /** A past challenge's cell: its title and its status; nothing for a placeholder. */
    fun itemContent(): @Composable (Challenge?) -> Unit = { challenge ->
        if (challenge != null) {
            Column(modifier = Modifier.padding(8.dp)) {
                Text(challenge.title, style = MaterialTheme.typography.subtitle2, textAlign = TextAlign.Center)
                // The status line is added only when statusText returns non-null; otherwise the
                // cell holds just the title.
                challenge.statusText()?.let { Text(it, style = MaterialTheme.typography.caption, color = AppColors.secondaryTextColor()) }
            }
        }
    }
}
