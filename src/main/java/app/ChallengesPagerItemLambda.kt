package app

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import o.Challenge

// Renders the challenge card of one pager page.
@OptIn(ExperimentalPagerApi::class)
internal class ChallengesPagerItemLambda(
    private val items: List<Challenge>,
    private val onItemClicked: (Challenge) -> Unit,
) : @Composable (PagerScope, Int) -> Unit {
    /**
     * items.get throws if page is outside the list, so the pager's page count must match
     * items.size.
     */
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // No modifier is passed here: the card takes its default.
        ChallengeCard(
            challenge = items.get(index = page),
            onItemClicked = onItemClicked,
        )
    }
}
