package o

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints

internal class ConstraintsCollector(
    private val collector: FlowCollector<ConstraintBounds>,
) : FlowCollector<Constraints> {
    /**
     * Maps each Constraints value to bounds, using max size only on bounded axes.
     */
    override suspend fun emit(value: Constraints) {
        // Zero constraints carry no size, so nothing is emitted for them.
        val bounds = if (!value.isZero) {
            ConstraintBounds(
                width = if (value.hasBoundedWidth) {
                    // Only maxWidth is kept; minWidth is dropped, so a range like 10..200 becomes
                    // Fixed(200).
                    DimensionBound.Fixed(value.maxWidth)
                } else DimensionBound.Unbounded,
                height = if (value.hasBoundedHeight) {
                    DimensionBound.Fixed(value.maxHeight)
                } else DimensionBound.Unbounded,
            )
        } else {
            null
        }

        bounds?.let {
            collector.emit(bounds)
        }
    }
}
