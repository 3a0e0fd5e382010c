/*
 * Pins a field's title to the parent's top-start corner, as one shared stateless instance.
 */
package o

import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
