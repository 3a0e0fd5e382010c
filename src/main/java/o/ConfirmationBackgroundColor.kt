/*
 * Picks the background look of a confirmation screen from its ConfirmationType and exposes it as a
 * start colour plus a vertical gradient brush. Callers go through of(), which maps the success
 * types to the Success object and every other type to Neutral. Both members are composable, so
 * they must be read inside a composition, where they resolve colours from resources or from
 * NeutralColors.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType

interface ConfirmationBackgroundColor {

    @Composable
    fun startColor(): Color

    @Composable
    fun gradient(): Brush

    private object Neutral : ConfirmationBackgroundColor {
        @Composable
        override fun startColor(): Color {
            return NeutralColors.startColor()
        }

        @Composable
        override fun gradient(): Brush {
            // Both stops use the same colour, so the brush paints a flat fill while still matching
            // the gradient() signature.
            return Brush.verticalGradient(
                listOf(
                    startColor(),
                    startColor()
                )
            )
        }
    }

    private object Success : ConfirmationBackgroundColor {
        @Composable
        override fun startColor(): Color {
            return colorResource(id = R.color.successBackgroundGradientStart)
        }

        @Composable
        override fun gradient(): Brush {
            // Vertical gradient from the success start colour at the top to the success end colour
            // resource at the bottom.
            return Brush.verticalGradient(
                listOf(
                    startColor(),
                    colorResource(id = R.color.successBackgroundGradientEnd)
                )
            )
        }
    }

    companion object {
        fun of(
            type: ConfirmationType
        ): ConfirmationBackgroundColor = when (type) {
            ConfirmationType.CONFIRMATION_TYPE_SUCCESS,
            ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
            ConfirmationType.CONFIRMATION_TYPE_SUCCESS_P2P -> Success

            ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_SUCCESS,
            ConfirmationType.CONFIRMATION_TYPE_ERROR,
            ConfirmationType.CONFIRMATION_TYPE_CANCEL,
            ConfirmationType.CONFIRMATION_TYPE_WARNING,
            ConfirmationType.CONFIRMATION_TYPE_DORMANT_USER,
            ConfirmationType.CONFIRMATION_TYPE_WARNING_TIMEOUT,
            ConfirmationType.CONFIRMATION_TYPE_WARNING_PARTIAL_SUCCESS,
            ConfirmationType.CONFIRMATION_TYPE_PAY_LATER_UNAVAILABLE,
            ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
            ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING_INIT,
            ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING -> Neutral
        }
    }
}
