package o

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The badge counter beside the badges section's title (BadgesRowContent): the number of badges on the shape its modifier draws. */
@Composable
internal fun Badge(modifier: Modifier, numberOfBadges: Int) {
    Text(
        text = numberOfBadges.toString(),
        modifier = modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.White,
        style = MaterialTheme.typography.caption,
    )
}

/** The colour of the badges section's "show all" action: a link, as a home section's "see all". */
@Composable
@ReadOnlyComposable
internal fun badgeColor(colors: Colors): Color = colors.seeAllTextColor
