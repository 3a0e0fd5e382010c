// helpersHashCode is internal to the ConstraintLayout library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.melrivel.payment.R

/**
 * Builds the confirmation layout in a ConstraintLayout scope from the main info element and an
 * optional details card, and calls back when the scope's helper hash changes.
 */
class ConstraintLayoutContentLambda constructor(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainInfoComposable: @Composable (Modifier) -> Unit,
    private val isFullScreen: Boolean,
    private val detailsCardComposable: (@Composable (Modifier) -> Unit)?
) {

    @Composable
    operator fun invoke() {
        // Captured before reset so that the state after this pass can be compared against it.
        val helperHashCode = scope.helpersHashCode

        // Clears earlier declarations so that refs and guidelines are created anew on each
        // composition.
        scope.reset()

        val (mainInfo, details) = scope.createRefs()

        // Guideline at 20% of the height, for example 200 px in a 1000 px tall layout.
        val bigIconTopGuideline = scope.createGuidelineFromTop(0.2f)

        // Reuses the same constraint block until one of these four keys changes.
        val constrainDetails = remember(
            isFullScreen,
            bigIconTopGuideline,
            details,
            detailsCardComposable
        ) {
            ConstrainDetailsLambda(isFullScreen, bigIconTopGuideline, details, detailsCardComposable)
        }

        with(scope) {
            // The main info takes its constraints from ConstrainDetailsLambda, then horizontal
            // padding from a dimension resource and no vertical padding.
            mainInfoComposable(
                Modifier
                    .constrainAs(
                        ref = mainInfo,
                        constrainBlock = constrainDetails
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.confirmation_screen_horizontal_padding),
                        vertical = 0.dp
                    )
            )

            // With no card, the details ref is still created but nothing is attached to it.
            if (detailsCardComposable != null) {
                detailsCardComposable.invoke(
                    Modifier.constrainAs(
                        details,
                        CenterHorizontallyLambda.instance
                    )
                )
            }
        }

        val newHelperHashCode = scope.helpersHashCode

        // Any difference means this pass changed the helpers, so the callback is invoked.
        val firstPass = helperHashCode != newHelperHashCode

        if (firstPass) {
            onHelpersChanged()
        }
    }
}
