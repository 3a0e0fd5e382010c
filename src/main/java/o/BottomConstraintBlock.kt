package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Places the title horizontally across the parent, near its bottom.
 */
internal object BottomConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 0.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 0.dp)
        // The 7 dp margin keeps the title slightly above the parent bottom; no top link, so height
        // wraps the text.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 7.dp)
    }
}
