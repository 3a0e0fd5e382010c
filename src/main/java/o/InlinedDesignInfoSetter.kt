/*
 * Builds a semantics block that stores the given Measurer as designInfoProvider; its body is
 * identical to DesignInfoSetter's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal fun InlinedDesignInfoSetter(
    measurer: Measurer
): SemanticsPropertyReceiver.() -> Unit =
    {
        designInfoProvider = measurer
    }
