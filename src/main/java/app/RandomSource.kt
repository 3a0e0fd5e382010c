package app

import java.util.Random

/**
 * Supplies the Random to use.
 */
abstract class RandomSource {
    abstract fun random(): Random
}
