/*
 * Anchors a widget at the parent's start and centres it vertically, using the same links as
 * StartIconToParentConstraint.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object StartToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.0f.dp)
            linkTo(parent.top, parent.bottom)
        }
    }
}
