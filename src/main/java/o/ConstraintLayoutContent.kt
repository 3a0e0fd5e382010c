@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.melrivel.payment.R

/**
 * Lays out a row with three refs: main content at the start, the end icon before the chevron, and
 * the chevron at the parent's end.
 */
class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainContent: (Modifier, Composer, Int) -> Unit,
    private val dirty: Int,
    private val endIcon: (Modifier, Composer, Int) -> Unit,
    private val onClick: (() -> Unit)?,
    private val contentAlpha: Float
) : (Composer, Int) -> Unit {
    private val changedFlags = 6

    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0b1011 of changed equal 2 only when nothing relevant changed, so the whole body can
        // be skipped.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The helpers hash is captured before reset so that a change in helpers can be
            // detected after this pass.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            // changedFlags is fixed at 6, so this always yields 8, and the scope check below never
            // runs.
            val flags = ((changedFlags shr 3) and 0x70) or 8
            val scopeFlags = if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
            // A masked value of 18 means the scope is unchanged and stable, so the inner body is
            // skipped when recomposition allows it.
            if ((scopeFlags and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // createRefs hands out refs in order; the destructuring order fixes which ref is
                // used for which element.
                val createRefs = scope.createRefs()
                val mainContentRef = createRefs.component1()
                val endIconRef = createRefs.component2()
                val clickImageRef = createRefs.component3()
                mainContent(
                    scope.constrainAs(Modifier, mainContentRef, StartToParentConstraint),
                    composer,
                    (dirty shl 3) and 0x70
                )
                composer.startReplaceableGroup(1157296644)
                val clickImageChanged = composer.changed(clickImageRef)
                var rememberedValue = composer.rememberedValue()
                // The constraint object is rebuilt only when the chevron ref changes, so
                // constrainAs sees the same instance on each pass.
                if (clickImageChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = EndToClickImageConstraint(clickImageRef)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                endIcon(
                    scope.constrainAs(Modifier, endIconRef, rememberedValue as Function1<ConstrainScope, Unit>),
                    composer,
                    (dirty shr 6) and 0x70
                )
                // The chevron is a fixed 24 dp square anchored at the parent's end.
                val imageModifier = scope
                    .constrainAs(Modifier, clickImageRef, EndToParentEndConstraint)
                    .size(24.dp)
                // the chevron is fully transparent when the row is not clickable
                Image(
                    painterResource(R.drawable.ic_transaction_chevron_collapsed, composer, 0),
                    null,
                    imageModifier,
                    null,
                    null,
                    if (onClick != null) contentAlpha else 0.0f,
                    ColorFilter.tint(MaterialTheme.getColors(composer, 8).primary),
                    composer, 56, 24)
            }
            // Notifies the owner when helpers changed during this pass, so that the layout can be
            // remeasured.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
