// Measurer and designInfoProvider are internal to the ConstraintLayout library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the layout's measurer through semantics as the design info provider.
 */
class MeasurerDesignInfoLambda(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each call overwrites any provider previously set on this receiver.
        semantics.designInfoProvider = measurer
    }
}
