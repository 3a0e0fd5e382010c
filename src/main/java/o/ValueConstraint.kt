/*
 * Places a field's value just below the given title reference, aligned to the parent's start.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ValueConstraint(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(titleRef.bottom)
        start.linkTo(parent.start)
    }
}
