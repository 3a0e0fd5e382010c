/*
 * Constraint block, used for the badge text, that pins an item to its parent's start, end and
 * bottom edges, with an 8.dp gap below.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BadgeBottomConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            constraints.start.linkTo(constraints.parent.start, 0.dp)
            constraints.end.linkTo(constraints.parent.end, 0.dp)
            constraints.bottom.linkTo(constraints.parent.bottom, 8.dp)
        }
    }
}
