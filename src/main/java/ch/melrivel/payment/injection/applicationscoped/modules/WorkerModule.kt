/*
 * Adds SpotlightImpressionWorker's Factory to a WorkerCreator map multibinding, keyed through
 * WorkerKey by the worker class.
 */
package ch.melrivel.payment.injection.applicationscoped.modules

import ch.melrivel.payment.business.home.SpotlightImpressionWorker
import ch.melrivel.payment.injection.annotation.WorkerKey

import o.WorkerCreator

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface WorkerModule {

    @Binds
    @IntoMap
    @WorkerKey(SpotlightImpressionWorker::class)
    fun bindSpotlightImpressionWorker(factory: SpotlightImpressionWorker.Factory): WorkerCreator

}
