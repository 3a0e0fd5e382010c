/*
 * Builds the text line's constraint, top-aligned to the parent: its start follows the icon's end
 * when startIcon is non-null and the parent's start otherwise, with zero margin in both cases.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartIconConstraint internal constructor(private val startIcon: Int?, private val startIconImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            if (startIcon != null) {
                start.linkTo(startIconImage.end, 0.0f.dp)
            } else {
                start.linkTo(parent.start, 0.0f.dp)
            }
            top.linkTo(parent.top, 0.0f.dp)
        }
    }
}
