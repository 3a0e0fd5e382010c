/*
 * Dagger factory that builds a new SubscriptionHolder on each get call, pulling a list and an item
 * repository from its providers at that moment.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class SubscriptionHolderFactory private constructor(
        private val listProvider: Provider<ListRepository>,
        private val itemProvider: Provider<ItemRepository>
) : Factory<SubscriptionHolder> {

        override fun get(): SubscriptionHolder {
                return SubscriptionHolder(listProvider.get(), itemProvider.get())
        }

        companion object {

                @JvmStatic
                fun create(
                        listProvider: Provider<ListRepository>,
                        itemProvider: Provider<ItemRepository>
                ): SubscriptionHolderFactory {
                        // The constructor is private, so create is the way to obtain this factory.
                        return SubscriptionHolderFactory(listProvider, itemProvider)
                    }
        }
}
