package o

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class ConstraintsLayoutModifier : SizeResolver, LayoutModifier {
    /**
     * Starts as zero Constraints, which the collector skips, so size waits for a real measure
     * pass.
     */
    private val constraintsState = MutableStateFlow(Constraints.fixed(0, 0))

    // Suspends until the measured constraints map to bounds.
    override suspend fun size(): Size = ConstraintsFlow(constraintsState).first()

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Recorded before measuring so a suspended size resumes with the constraints of
        // this pass.
        constraintsState.value = constraints
        val placeable: Placeable = measurable.measure(constraints)

        val width = placeable.width
        val height = placeable.height
        // Reports the child's own size and places it at the origin, so layout is unchanged by this
        // modifier.
        return layout(width, height) {
            placeable.place(0, 0)
        }
    }
}
