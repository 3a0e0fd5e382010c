package o

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import ch.melrivel.payment.R

/** The colour of the top bar's action text: the brand's interactive colour, as its back arrow has. */
val Colors.actionText: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.brandPalette_brandInteractive)
