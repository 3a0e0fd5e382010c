package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Adds the badges section.
 *
 * @param modifier The UI component modifier
 * @param totalNumberOfBadges The total number of badges obtained by the user
 * @param onShowBadgesClicked Action delegate
 */
@Composable
fun BadgesSection(
    modifier: Modifier = Modifier,
    totalNumberOfBadges: Int,
    onShowBadgesClicked: () -> Unit
) {
    // ConstraintLayout supplies the scope BadgesRowContent needs; the content object is built and
    // then invoked at once, on every recomposition.
    ConstraintLayout(
        modifier = modifier
    ) {
        // Add badges title, counter and action
        BadgesRowContent(
            scope = this,
            totalNumberOfBadges = totalNumberOfBadges,
            onShowBadgesClicked = onShowBadgesClicked
        )()
    }
}
