/*
 * Constraint block applied to the badge icon. It spans the parent's width and sits between the
 * parent's top and the top of the given title reference, so the icon stays above the text.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BadgeTitleConstraints(
    private val title: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            constraints.top.linkTo(constraints.parent.top, 0.dp)
            constraints.start.linkTo(constraints.parent.start, 0.dp)
            constraints.end.linkTo(constraints.parent.end, 0.dp)
            constraints.bottom.linkTo(title.top, 0.dp)
        }
    }
}
