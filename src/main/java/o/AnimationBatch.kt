/*
 * Collects the answers to one animation-data request per marketing item and reports one outcome to
 * an ItemsUpdateListener after every request has answered. Each ResultCallback answer takes one
 * off pendingCount while holding the batch's monitor. A non-null response string is stored in the
 * item's attributes and marks the batch changed, while an error or a null response is kept as
 * lastError.
 */
package o

import app.BackendService as BackendModuleCaller
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class AnimationBatch(
    @JvmField val backendModule: BackendModuleCaller,
    @JvmField val listener: ItemsUpdateListener,
    @JvmField val items: Set<MarketingItem>
) {
    private var lastError: ModuleError? = null
    internal var changed = false
    /**
     * One per item, and finishIfDone reports only at zero. Nothing here reports anything for an
     * empty set.
     */
    internal var pendingCount: Int = items.size

    /**
     * Callers hold the batch lock. One success is enough for onItemsChanged: three items with one
     * success and two errors still end in onItemsChanged, and the errors are dropped.
     */
    internal fun finishIfDone() {
        if (pendingCount > 0) {
            return
        }

        if (changed) {
            Logger.info(LOG_TAG, "Finished animation requests, there was a change in items.")
            listener.onItemsChanged()
        } else {
            Logger.info(LOG_TAG, "Finished animation requests, there was no change in items.")
            // lastError is the failure from whichever error callback took the lock last.
            listener.onError(
                lastError ?: BackendModuleTechnicalErrorLibraryError(Throwable(
                    "All animation requests failed, but error is missing."
                )) as ModuleError
            )
        }
    }

    companion object {
        private const val LOG_TAG = "MobileMarketingModule"

        /**
         * Uses the same monitor as onSuccess, so the decrement, the error write and the completion
         * check of one callback never interleave with another's.
         */
        @JvmStatic
        fun recordFailure(animationBatch: AnimationBatch, error: BackendModuleError) =
            synchronized(animationBatch) {
                animationBatch.pendingCount--
                animationBatch.lastError = error as ModuleError
                animationBatch.finishIfDone()
            }
    }

    class ResultCallback(
        private val batch: AnimationBatch,
        private val item: MarketingItem
    ) : BackendResponseListener<Any, String> {
        override fun getResponseType(): Class<String> {
            return String::class.java
        }

        override fun onSuccess(
            responseItem: BackendRequest<Any>,
            responseObject: String?,
            responseMeta: ResponseMetaDTO
        ) {
            val animationData = responseObject as String?
            Logger.info(LOG_TAG, "loadAnimationData success")
            // A null body counts as a failure: it still lowers pendingCount but never sets
            // changed.
            if (animationData != null) {
                synchronized(batch) {
                    batch.pendingCount--
                    batch.changed = true
                    // The data is stored on this MarketingItem object itself, so any holder of the
                    // item sees it once the batch finishes.
                    item.attributes["animationData"] = animationData
                    batch.finishIfDone()
                }
            } else {
                recordFailure(batch, BackendModuleUnexpectedResponseError(
                    Throwable("null response object")
                ) as BackendModuleError)
            }
        }

        override fun onError(
            responseItem: BackendRequest<Any>,
            error: BackendModuleError,
            responseMeta: ResponseMetaDTO
        ) {
            Logger.error(LOG_TAG, error as Throwable, "loadAnimationData error")
            recordFailure(batch, error)
        }
    }
}
