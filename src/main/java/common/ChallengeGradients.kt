package common

import androidx.compose.ui.graphics.Color

/**
 * The challenge backgrounds, each named by its end colour and its centre colour.
 */
object ChallengeGradients {
    fun yellowRed() = ChallengeGradient(Color(0xFFFFC83D), Color(0xFFE8413C))

    fun purpleRed() = ChallengeGradient(Color(0xFF7B3FA0), Color(0xFFE8413C))

    fun darkRed() = ChallengeGradient(Color(0xFF7A1020), Color(0xFFC0262D))

    fun middleBlue() = ChallengeGradient(Color(0xFF2F6FD0), Color(0xFF4F8FE8))

    fun lightBlue() = ChallengeGradient(Color(0xFF8FC8F0), Color(0xFFB8DDF7))

    fun lightGreenish() = ChallengeGradient(Color(0xFF9ED9B8), Color(0xFFC6EBD6))
}
