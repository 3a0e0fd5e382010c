package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to the end of the parent, vertically aligned with the title.
 */
internal class EndAnchorBlock(
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Top and bottom both link to the title, which centres this element vertically on it.
        constrainScope.end.linkTo(constrainScope.parent.end, 16.dp)
        constrainScope.top.linkTo(title.top, 0.dp)
        constrainScope.bottom.linkTo(title.bottom, 0.dp)
    }
}
