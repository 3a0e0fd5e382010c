/*
 * Gives each thread its own Random, created on that thread's first random() call.
 */
package app

import java.util.Random

class RandomProvider : RandomSource() {

    private val threadLocal = object : ThreadLocal<Random>() {
        public override fun initialValue(): Random =
            try {
                Random::class.java.getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                // Surfaces a constructor failure as its own cause.
                throw e.cause ?: e
            }
    }

    override fun random(): Random = threadLocal.get()
}
