package app

import androidx.compose.runtime.Composer

import com.google.accompanist.pager.PagerScope

import kotlin.jvm.internal.Lambda

// Renders the challenge card of one pager page.
internal class ChallengesPagerItemLambda(
    private val items: List<Challenge>,
    private val onItemClicked: (Challenge) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(4), Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * items.get throws if page is outside the list, so the pager's page count must match
     * items.size.
     */
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // No modifier is passed here; default = 1 marks the first defaulted parameter as not
        // supplied.
        ChallengeCard(
            challenge = items.get(index = page),
            onItemClicked = onItemClicked,
            changed = dirty and 896 or 64,
            default = 1,
            composer = composer,
        )
    }
}
