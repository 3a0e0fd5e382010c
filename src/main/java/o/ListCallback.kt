/*
 * Bridges a ResultCallback that delivers a ListGiftWrappingItem to a suspended coroutine by
 * resuming its stored continuation.
 */
package o

import ch.melrivel.scheme.sdk.model.ListGiftWrappingItem
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.coroutines.Continuation

class ListCallback(
    private val continuation: Continuation<ListGiftWrappingItem>
) : ResultCallback<ListGiftWrappingItem> {

    override fun onSuccess(data: ListGiftWrappingItem) {
        continuation.resumeWith(Result.success(data))
    }

    override fun onError(error: ModuleError) {
        // The ModuleError becomes the exception thrown at the suspension point.
        continuation.resumeWith(Result.failure(error))
    }
}
