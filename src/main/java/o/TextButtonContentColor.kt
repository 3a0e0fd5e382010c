package o

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The colour of a text button's label, the theme's primary colour. */
val Colors.textButtonContent: Color
    get() = primary
