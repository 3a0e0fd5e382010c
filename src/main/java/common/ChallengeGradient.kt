package common

import androidx.compose.ui.graphics.Color

/**
 * A challenge card's background gradient: the colour at its ends and the colour at its centre.
 */
data class ChallengeGradient(val startColor: Color, val centerColor: Color)
