package o

import kotlin.math.roundToInt

/** Rounds to the nearest integer, halves away from zero (kotlin.math.roundToInt). */
object Rounding {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
