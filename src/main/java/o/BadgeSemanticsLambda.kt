/*
 * Semantics block that publishes the constraint layout's Measurer as designInfoProvider; the
 * file-level suppressions let this code reach that non-public ConstraintLayout property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class BadgeSemanticsLambda(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.apply {
            designInfoProvider = measurer
        }
    }
}
