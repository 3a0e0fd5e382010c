/*
 * Lays out a badge's icon and text with a constraint layout built by hand. A remembered Measurer,
 * ConstraintLayoutScope and helpers-changed flag feed rememberConstraintLayoutMeasurePolicy. The
 * measure policy it returns drives MultiMeasureLayout, and the callback it returns goes to
 * BadgeContentLayout.
 */
package o

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

@Composable
fun BadgeCardContent(badge: Badge) {
    val modifier = Modifier.fillMaxSize()
    // Remembered so that the measure policy and the semantics design-info provider share this one
    // Measurer across recompositions.
    val measurer = remember { Measurer() }
    val scope = remember { ConstraintLayoutScope() }
    val helpersChanged = remember { mutableStateOf(false) }
    val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
        257,
        scope,
        helpersChanged,
        measurer
    )
    MultiMeasureLayout(
        modifier = modifier.semantics(
            mergeDescendants = false,
            properties = BadgeSemanticsLambda(measurer)
        ),
        content = {
            BadgeContentLayout(scope, onHelpersChanged, badge)
        },
        measurePolicy = measurePolicy
    )
}
