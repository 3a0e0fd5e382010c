package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints
import coil.size.Size as ConstraintBounds

/**
 * Adapts a Constraints flow into ConstraintBounds, omitting zero constraints via
 * ConstraintsCollector.
 */
internal class ConstraintsFlow(
    private val flow: Flow<Constraints>,
) : Flow<ConstraintBounds> {
    override suspend fun collect(collector: FlowCollector<ConstraintBounds>) {
        flow.collect(
            ConstraintsCollector(
                collector = collector,
            ),
        )
    }
}
