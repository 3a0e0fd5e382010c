/*
 * Dagger factory in which create only stores the Context provider. Each get call reads the
 * provider and constructs a fresh Experimental.
 */
package o

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ExperimentalFactory private constructor(private val contextProvider: Provider<Context>) :
    Factory<Any> {

    override fun get(): Any {
        return Experimental(contextProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(contextProvider: Provider<Context>): ExperimentalFactory {
            return ExperimentalFactory(contextProvider)
        }
    }
}
