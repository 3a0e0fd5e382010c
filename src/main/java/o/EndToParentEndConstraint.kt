/*
 * Pins a widget's end to the parent's end with zero margin and centres it vertically within the
 * parent.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EndToParentEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, 0.0f.dp)
            linkTo(parent.top, parent.bottom)
        }
    }
}
