/*
 * Constraint block that pins a composable's top to the referenced title's bottom and centres it
 * horizontally in the parent.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraintLambda(private val titleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom)
        scope.centerHorizontallyTo(scope.parent)
    }
}
