/*
 * Pins a widget to the parent's start with zero margin and centres it vertically within the
 * parent.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StartIconToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.0f.dp)
            linkTo(parent.top, parent.bottom)
        }
    }
}
