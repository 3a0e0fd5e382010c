package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws badges in one top-aligned row inside a box; the constraints scope is not read.
 */
class BadgesBoxContent(
    private val badges: List<Badge>
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Badges are laid out in a single row and overlap each other

        Row(
            modifier = Modifier,
            // negative spacing makes the badges overlap
            horizontalArrangement = Arrangement.spacedBy((-26).dp),
            verticalAlignment = Alignment.Top
        ) {
            // With spacing of -26 dp, three badges 40 dp wide take 40 + 2 × 14 = 68 dp.
            BadgeItems(badges)
        }
    }

}
