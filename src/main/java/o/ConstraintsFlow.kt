package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints
import coil.size.Size

/**
 * Adapts a Constraints flow into Size, omitting zero constraints via
 * ConstraintsCollector.
 */
internal class ConstraintsFlow(
    private val flow: Flow<Constraints>,
) : Flow<Size> {
    override suspend fun collect(collector: FlowCollector<Size>) {
        flow.collect(
            ConstraintsCollector(
                collector = collector,
            ),
        )
    }
}
