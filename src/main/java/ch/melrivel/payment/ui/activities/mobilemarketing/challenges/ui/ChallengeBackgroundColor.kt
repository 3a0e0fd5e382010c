/*
 * Maps each challenge background option to a gradient, and derives from it a three-stop color list
 * and a single progress color.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ui

import androidx.compose.ui.graphics.Color
import common.ChallengeGradient
import common.ChallengeGradients

/**
 * The property gradient holds the source colors; calls with parentheses resolve to the gradient()
 * method, which returns a list instead.
 */
enum class ChallengeBackgroundColor(val gradient: ChallengeGradient) {
    YellowRed(ChallengeGradients.yellowRed()),
    PurpleRed(ChallengeGradients.purpleRed()),
    DarkRed(ChallengeGradients.darkRed()),
    MiddleBlue(ChallengeGradients.middleBlue()),
    LightBlue(ChallengeGradients.lightBlue()),
    LightGreenish(ChallengeGradients.lightGreenish());

    // Symmetric gradient: start color on both ends, center color in the middle
    fun gradient(): List<Color> {
        return listOf(
            gradient.startColor,
            gradient.centerColor,
            gradient.startColor
        )
    }

    /**
     * The progress color is the center color, which appears only once in the list from gradient().
     */
    fun progressColor(): Color = gradient.centerColor
}
