/*
 * Builds a new MarketingContentPresenter on each get call by resolving all seven providers afresh
 * and passing the results to newInstance, which can also be called directly with ready-made
 * dependencies.
 */
package o

import android.os.Handler
import dagger.internal.Factory
import javax.inject.Provider

class MarketingContentFactory constructor(
    private val trackerProvider: Provider<ItemTracker>,
    private val validatorProvider: Provider<ItemValidator>,
    private val cacheProvider: Provider<ItemCache>,
    private val handlerProvider: Provider<Handler>,
    private val mapperProvider: Provider<ItemMapper>,
    private val loaderProvider: Provider<ItemLoader>,
    private val repositoryProvider: Provider<ItemRepository>
) : Factory<MarketingContentPresenter> {
    companion object {
        @JvmStatic
        fun newInstance(
            repository: ItemRepository,
            loader: ItemLoader,
            handler: Handler,
            mapper: ItemMapper,
            cache: ItemCache,
            validator: ItemValidator,
            tracker: ItemTracker): MarketingContentPresenter {
            return MarketingContentPresenter(repository, loader, handler, mapper, cache, validator, tracker)
        }
    }

    override fun get(): MarketingContentPresenter {
        // The constructor lists the providers in a different order than newInstance takes its
        // arguments, so each value is matched by name here; reordering either list means updating
        // this call.
        return newInstance(this.repositoryProvider.get(), this.loaderProvider.get(), this.handlerProvider.get(), this.mapperProvider.get(), this.cacheProvider.get(), this.validatorProvider.get(), this.trackerProvider.get())
    }
}
