package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import o.ThemeColors

/** The colour of the challenge overview's placeholder texts: the theme's text colour, as EmptyChallengeMessage has. */
val PlaceholderTextColor: Color
    @Composable
    get() = ThemeColors.textColor()
