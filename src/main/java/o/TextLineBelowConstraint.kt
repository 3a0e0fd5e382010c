/*
 * Places a widget under the given text line, sharing that line's start edge, and centres it
 * vertically between the line's bottom and the parent's bottom.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TextLineBelowConstraint internal constructor(private val textLine: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(textLine.start, 0.0f.dp)
            linkTo(textLine.bottom, parent.bottom)
        }
    }
}
