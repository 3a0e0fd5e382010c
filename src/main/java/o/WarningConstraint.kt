/*
 * Places the warning row below the value at the parent's start, centred between the value's bottom
 * and the parent's bottom.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WarningConstraint(
    private val valueRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        linkTo(
            top = valueRef.bottom,
            bottom = parent.bottom,
        )
        start.linkTo(parent.start)
    }
}
