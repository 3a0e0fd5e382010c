/*
 * Composes one section row inside a ConstraintLayout scope supplied by the caller: the main
 * content is pinned to the start, the end icon sits just before a chevron pinned to the end, and
 * every child is vertically centred. Invoking it resets the scope, creates three fresh references
 * and emits the children with constraints from this package's constraint objects. It then compares
 * the scope's helper hash with the value captured before the reset and calls onHelpersChanged when
 * the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.melrivel.payment.R

class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainContent: @Composable (Modifier) -> Unit,
    private val endIcon: @Composable (Modifier) -> Unit,
    private val onClick: (() -> Unit)?,
    private val contentAlpha: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The hash is read before reset so that the previous composition's value is still
        // available to compare once the children have been emitted again.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (mainContentRef, endIconRef, clickImageRef) = scope.createRefs()
        with(scope) {
            mainContent(Modifier.constrainAs(mainContentRef, StartToParentConstraint))
            // Because remember is keyed on the reference, the same constraint instance is reused
            // across recompositions while clickImageRef stays unchanged.
            val endIconConstraint = remember(clickImageRef) { EndToClickImageConstraint(clickImageRef) }
            endIcon(Modifier.constrainAs(endIconRef, endIconConstraint))
            // The chevron is a fixed 24 dp square anchored at the parent's end; it is fully
            // transparent when the row is not clickable.
            Image(
                painter = painterResource(R.drawable.ic_transaction_chevron_collapsed),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(clickImageRef, EndToParentEndConstraint)
                    .size(24.dp),
                alpha = if (onClick != null) contentAlpha else 0.0f,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
            )
        }
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
