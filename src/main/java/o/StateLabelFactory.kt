/*
 * Dagger factory that builds a StateLabel from a SmartphoneNetworkClient and a LabelSource. Both
 * are import aliases, for StateLabelViewModel and StateRepository.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider
import o.StateLabelViewModel as StateLabel
import o.StateRepository as LabelSource

class StateLabelFactory private constructor(
    private val clientProvider: Provider<SmartphoneNetworkClient>,
    private val labelSourceProvider: Provider<LabelSource>
) : Factory<Any> {

    /**
     * Each call asks both providers again and returns a new instance.
     */
    override fun get(): Any {
        val client = clientProvider.get()
        val source = labelSourceProvider.get()
        return StateLabel(client, source)
    }

    companion object {
        @JvmStatic
        fun create(
            clientProvider: Provider<SmartphoneNetworkClient>,
            labelSourceProvider: Provider<LabelSource>
        ): StateLabelFactory {
            return StateLabelFactory(clientProvider, labelSourceProvider)
        }
    }
}
