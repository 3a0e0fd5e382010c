/*
 * Hands out one shared factory, whose get builds a new DefaultComponent on each call.
 */
package o

import dagger.internal.Factory

class DefaultComponentFactory : Factory<DefaultComponent> {
    override fun get(): DefaultComponent {
        return DefaultComponent()
    }

    companion object {

        private val instance = DefaultComponentFactory()

        fun create(): DefaultComponentFactory {
            return instance
        }
    }
}
