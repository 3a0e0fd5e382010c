package o

import androidx.compose.ui.graphics.Color

/** The light grey behind the cards and rows of the Compose screens (the app's lightgrey_1). */
val ScreenBackgroundColor = Color(0xFFF2F2F2)
