/*
 * Pins an element to its parent's bottom edge and centers it horizontally; one shared instance
 * serves every caller.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope

class CenterHorizontallyLambda internal constructor() : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)
        }
    }

    companion object {
        val instance = CenterHorizontallyLambda()
    }
}
