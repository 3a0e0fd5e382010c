package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.bcv.melrivel.R

/**
 * Adds the UI elements related to user's badges: the section title, the badge counter and the
 * action to show all badges.
 *
 * @param scope The `ConstraintLayoutScope` the elements are added to
 * @param totalNumberOfBadges The total number of badges obtained by the user
 * @param onShowBadgesClicked Title action delegate
 */
internal class BadgesRowContent(
    private val scope: ConstraintLayoutScope,
    private val totalNumberOfBadges: Int,
    private val onShowBadgesClicked: () -> Unit
) {

    /**
     * Add the UI elements related to badges.
     */
    @Composable
    operator fun invoke() {
        // The refs and modifiers below need ConstraintLayoutScope, which is why the scope is kept
        // as a constructor value rather than created here.
        with(scope) {
            // Get references to each element
            val (badgesTitle, badgeCount, badgeAction) = createRefs()

            // Badges title
            Text(
                text = stringResource(R.string.pkapp_ChallengesOverview_sectionTitleBadges),
                modifier = Modifier
                    .constrainAs(badgesTitle) {
                        // The title anchors the row: the counter and the action both align to its
                        // top and bottom, so changing its constraints moves them too.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, 16.dp)
                    }
                    .padding(end = 8.dp),
                style = MaterialTheme.typography.h6
            )

            // Badge counter, next to the title
            if (totalNumberOfBadges > 0) {
                // The counter is hidden for zero or negative totals, so badgeCount may have no
                // constrained composable; nothing else links to it.
                Badge(
                    modifier = Modifier
                        .constrainAs(badgeCount) {
                            // Linking both top and bottom to the title centres the counter
                            // vertically on the title; the title's end padding of 8.dp provides
                            // the gap between them.
                            start.linkTo(badgesTitle.end)
                            top.linkTo(badgesTitle.top)
                            bottom.linkTo(badgesTitle.bottom)
                        }
                        .background(Color.Black, CircleShape),
                    numberOfBadges = totalNumberOfBadges
                )
            }

            // Badges action
            if (totalNumberOfBadges > 4) {
                // The show-all action appears only when there are more badges than the row of four
                // can display, which matches the four-badge limit of MyBadgesRowContent.
                Text(
                    modifier = Modifier
                        .testTag("showAllBadges")
                        .constrainAs(badgeAction) {
                            // The action is pinned to the right edge with the same 16.dp inset as
                            // the title's left edge, and is centred vertically on the title row.
                            end.linkTo(parent.end, 16.dp)
                            top.linkTo(badgesTitle.top)
                            bottom.linkTo(badgesTitle.bottom)
                        }
                        .clickable(onClick = onShowBadgesClicked),
                    text = stringResource(R.string.pkapp_ChallengeOverview_badgeSection_ShowAll),
                    style = MaterialTheme.typography.subtitle2,
                    color = badgeColor(MaterialTheme.colors)
                )
            }
        }
    }
}
