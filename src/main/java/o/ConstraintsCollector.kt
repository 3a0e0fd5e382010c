package o

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size

internal class ConstraintsCollector(
    private val collector: FlowCollector<Size>,
) : FlowCollector<Constraints> {
    /**
     * Maps each Constraints value to bounds, using max size only on bounded axes.
     */
    override suspend fun emit(value: Constraints) {
        // Zero constraints carry no size, so nothing is emitted for them.
        val bounds = if (!value.isZero) {
            Size(
                width = if (value.hasBoundedWidth) {
                    // Only maxWidth is kept; minWidth is dropped, so a range like 10..200 becomes
                    // Pixels(200).
                    Dimension.Pixels(value.maxWidth)
                } else Dimension.Undefined,
                height = if (value.hasBoundedHeight) {
                    Dimension.Pixels(value.maxHeight)
                } else Dimension.Undefined,
            )
        } else {
            null
        }

        bounds?.let {
            collector.emit(bounds)
        }
    }
}
