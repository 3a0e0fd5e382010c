package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import ch.melrivel.payment.R

/**
 * The colours of a neutral (not success) confirmation background.
 */
object NeutralColors {
    @Composable
    fun startColor(): Color = colorResource(R.color.neutralBackgroundColor)
}
