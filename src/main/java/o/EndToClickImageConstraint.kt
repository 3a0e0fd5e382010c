/*
 * Constrains a widget so that its end meets the start of the given click image with no margin, and
 * centres it vertically within the parent.
 */
package o

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndToClickImageConstraint(private val clickImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(clickImage.start, 0.0f.dp)
            linkTo(parent.top, parent.bottom)
        }
    }
}
