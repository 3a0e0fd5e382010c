/*
 * Positions a field's copy icon at the parent's end edge, level with the title and value block.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CopyButtonConstraint(
    private val valueRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Centred between the parent's top and the value's bottom.
        linkTo(
            top = parent.top,
            bottom = valueRef.bottom,
        )
        end.linkTo(parent.end)
    }
}
