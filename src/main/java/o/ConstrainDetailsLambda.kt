/*
 * Places an element across the parent's full width and above the details reference, choosing its
 * vertical placement from three cases: full screen, a details card present, or neither.
 */
package o

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainDetailsLambda internal constructor(
    private val isFullScreen: Boolean,
    private val bigIconTopGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val details: ConstrainedLayoutReference,
    private val detailsCardComposable: (@Composable (Modifier) -> Unit)?
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            linkTo(start = parent.start, end = parent.end)
            val detailsTopAnchor = details.top
            if (isFullScreen) {
                // In full screen the element spans from the top guideline to the details top with
                // bias 0, so it sits flush against the guideline.
                linkTo(top = bigIconTopGuideline, bottom = detailsTopAnchor, bias = 0f)
            } else if (detailsCardComposable != null) {
                // With a card, bias 0.3 puts 30% of the spare space above the element, for example
                // 30 of 100 free pixels.
                linkTo(
                    top = parent.top,
                    bottom = detailsTopAnchor,
                    bias = 0.3f
                )
            } else {
                // With neither full screen nor a card, the details top is ignored.
                centerVerticallyTo(parent)
            }
        }
    }
}
