package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import o.ConfirmationBackgroundColor

/**
 * The background colour of a confirmation type: the start colour of its confirmation background.
 */
class ConfirmationColor private constructor(private val background: ConfirmationBackgroundColor) {

    @Composable
    fun color(): Color = background.startColor()

    companion object {
        fun from(type: ConfirmationType): ConfirmationColor = ConfirmationColor(ConfirmationBackgroundColor.of(type))
    }
}
