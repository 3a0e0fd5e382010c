/*
 * Wraps a message with a ready flag, and nests a Dagger factory for InitParticipator plus a loader
 * for loyalty programs. The loader is tied to the SubscribedLoyaltyProgramsOutcome key; on a
 * result it merges subscriptions with available programs, sorts them by title and hands them to a
 * replaceable callback. Fetching calls the cache-restore use case reflectively, passing a
 * CacheRestoredTask and a runnable that starts a network request when connected and allowed,
 * otherwise reporting no connection.
 */
package common

import android.graphics.Color
import android.view.View
import android.widget.ExpandableListView
import ch.melrivel.payment.datatransfer.loyalties.LoyaltyAvailableAndSubscribed
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse
import dagger.internal.Factory
import java.util.Collections
import javax.inject.Inject
import javax.inject.Provider

/**
 * The ready flag starts false and nothing in this class sets it, so the holder of the instance
 * decides when it changes.
 */
class PendingMessage<T>(@JvmField internal val message: T) {
    @JvmField
    internal var ready = false

    /**
     * Built through create; each get wraps the provider's value in a new InitParticipator.
     */
    class ParticipatorFactory private constructor(private val initParticipatorProvider: Provider<Any>) : Factory {

        override fun get(): Any {
            return InitParticipator(initParticipatorProvider.get())
        }

        companion object {

            @JvmStatic
            fun create(provider: Provider<Any>): ParticipatorFactory {
                return ParticipatorFactory(provider)
            }
        }

        open class LoyaltyProgramsLoader @Inject
        constructor(details: LoaderDetails, helper: HeartSourceFactory.EventKey.EventBus, responseMixer: LoyaltyResponseMixer, private val willRestoreFromCacheUseCase: RestoreFromCacheUseCase, config: LoaderConfig, metadata: LoaderMetadata) : NetworkAwareLoader<LoyaltyAvailableAndSubscribed>(helper, details, config, metadata), LoyaltyProgramsContract.Listener {
            @JvmField
            internal val responseMixer: LoyaltyResponseMixer

            // Returns the key tied to this loader; its Outcome payload matches the loader's type
            // argument LoyaltyAvailableAndSubscribed.
            final override fun eventKey(): HeartSourceFactory.EventKey<Outcome<LoyaltyAvailableAndSubscribed, Throwable>> {
                return HeartSourceFactory.EventKey.SubscribedLoyaltyProgramsOutcome
            }

            private var callback: LoyaltyProgramsContract.Callback

            init {
                this.responseMixer = responseMixer

                // Starts with an empty callback so onResult can invoke it before setCallback has
                // been called.
                callback = EmptyLoyaltyCallback()
            }

            // The superclass handles the result first; merging happens only when both lists are
            // present, so if either is null the callback is not invoked.
            final override fun onResult(responseCreator: LoyaltyAvailableAndSubscribed, isResumable: Boolean) {
                super.onResult(responseCreator, isResumable)
                if (responseCreator.availableLoyalties != null && responseCreator.loyaltySubscriptions != null) {
                    val mixedLoyaltyResponses = LoyaltyResponseMixer.mix(responseCreator.loyaltySubscriptions, responseCreator.availableLoyalties)
                    // Sorts in place by programTitle ignoring case: titles alpha and Beta end up
                    // as alpha, Beta, although a case-sensitive sort would put Beta first.
                    Collections.sort(mixedLoyaltyResponses) { response: MerchantLoyaltyResponse, response1: MerchantLoyaltyResponse -> response.programTitle.compareTo(response1.programTitle, ignoreCase = true) }
                    callback.onLoyaltiesLoaded(mixedLoyaltyResponses)
                }
            }

            final override fun setCallback(callback: LoyaltyProgramsContract.Callback) {
                this.callback = callback
            }

            // Missing network info counts as offline; when connected or connecting it loads with
            // true, otherwise onNoConnection is called.
            final override fun refresh() {
                val player = networkMonitor().activeNetworkInfo()
                if (player?.isConnected == true || player?.isConnectedOrConnecting == true) {
                    super.load(true)
                } else {
                    onNoConnection()
                }
            }

            // Ignores addCall and always asks the superclass for load(true).
            final override fun load(addCall: Boolean) {
                super.load(true)
            }

            final override fun fetch(forceReload: Boolean) {
                val useCase = willRestoreFromCacheUseCase
                val restoredTask = CacheRestoredTask(this)
                // Runs once the use case calls it: it loads only when a network is up and canLoad
                // allows, calling beginLoad before requestData(false); otherwise it reports no
                // connection.
                val finishedTask = Runnable {
                    val player = networkMonitor().activeNetworkInfo()
                    if ((player?.isConnected == true || player?.isConnectedOrConnecting == true) && canLoad()) {
                        beginLoad()
                        requestData(false)
                    } else {
                        onNoConnection()
                    }
                }
                // The use case's class is resolved at runtime and its onNavigationEvent method is invoked reflectively.
                try {
                    // Argument order must match the looked-up signature: restoredTask,
                    // finishedTask, then forceReload, which is boxed for the primitive boolean
                    // parameter.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = forceReload
                    args[1] = finishedTask
                    args[0] = restoredTask
                    (ClassResolver.resolve((Color.alpha(0) + 29060).toChar(), ExpandableListView.getPackedPositionChild(0L) + 33, 2012 - View.combineMeasuredStates(0, 0)) as Class<*>)
                            .getMethod("onNavigationEvent", Runnable::class.java, Runnable::class.java, Boolean::class.javaPrimitiveType)
                            .invoke(useCase, *args)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the use
                    // case's own error; failures without a cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
    }
}
