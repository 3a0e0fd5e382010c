package o

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import ch.bcv.melrivel.R

/** The colour of a home section's "see all" action, a link. */
val Colors.seeAllTextColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.linkTextColor)
