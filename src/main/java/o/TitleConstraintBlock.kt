/*
 * Used by BadgeContentBlock as the badge image's constraint block, remembered per title reference.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the badge image across the parent, above the title.
 */
internal class TitleConstraintBlock(
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 0.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 0.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 0.dp)
        // The bottom is linked to the title's top, not the parent's bottom, so the image and title
        // meet edge to edge.
        constrainScope.bottom.linkTo(title.top, 0.dp)
    }
}
