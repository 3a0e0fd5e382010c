package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors to the top start corner of the parent with a start margin.
 */
internal object StartAnchorBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 0.dp)
        // The 16 dp start margin mirrors the end margin used by the end anchor.
        constrainScope.start.linkTo(constrainScope.parent.start, 16.dp)
    }
}
