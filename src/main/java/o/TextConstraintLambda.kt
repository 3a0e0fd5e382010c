/*
 * Constraint block that places a composable below the referenced text, centred horizontally
 * between the parent's edges and vertically between the text's bottom and the parent's bottom.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextConstraintLambda(private val textRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = scope.parent.start,
            top = textRef.bottom,
            end = scope.parent.end,
            bottom = scope.parent.bottom
        )
    }
}
