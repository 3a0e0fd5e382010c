package o

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import ch.bcv.melrivel.R

/** The colour of link texts (terms, FAQ, "send again") in the Compose screens. */
val Colors.linkColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.linkTextColor)
