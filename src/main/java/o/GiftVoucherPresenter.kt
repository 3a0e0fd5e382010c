/*
 * Loads gift items for a screen and handles its actions. The suspending extraCallback() waits for
 * a callback-based API to deliver a ListGiftWrappingItem. It then looks up each item's category in
 * parallel and pairs the two in getId. The loaded list is forwarded to asBinder, and
 * getLoadStrategy reports ON_RESUME. onDetach chooses between sending an in-app link and a plain
 * view call.
 */
package o

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent

import ch.melrivel.payment.ui.activities.base.contentloading.async.LoadStrategy
import ch.melrivel.scheme.sdk.model.ListGiftWrappingItem

import javax.inject.Inject

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GiftVoucherPresenter @Inject constructor(
    view: getAutoSizeMaxTextSize,
    navigator: ActionLogger,
    private val onMessageChannelReady: isRated,
    private val extraCallback: setIconUri
) : setHasEmbeddedTabs<GiftVoucherContract.extraCallbackWithResult, List<getId>>(view, navigator), GiftVoucherContract.extraCallback {
    private val ICustomTabsCallback = LoadStrategy.ON_RESUME

    override fun extraCallback(onMessageChannelReady: List<getId>, extraCallback: Boolean) {
        asBinder?.ICustomTabsCallback(onMessageChannelReady)
    }

    override fun getLoadStrategy(): LoadStrategy {
        return this.ICustomTabsCallback
    }

    override suspend fun extraCallback(): List<getId> {
        val result = suspendCoroutine<ListGiftWrappingItem> { continuation ->
            val apiProvider = onMessageChannelReady.apiProvider
            // The provider's accessor is resolved reflectively
            val count = try {
                (onSaveInstanceState.onMessageChannelReady(
                    TextUtils.getTrimmedLength("").toChar(),
                    41 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    (KeyEvent.getMaxKeyCode() shr 16) + 4788
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(apiProvider) as getViewTypeCount
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the accessor throws in InvocationTargetException,
                // so the underlying cause is rethrown instead. Other failures are rethrown
                // unchanged and end the suspend call.
                throw e.cause ?: e
            }
            val api = count.extraCallbackWithResult.value as setChildFrame
            val callback: tryOnMeasure<ListGiftWrappingItem> = GiftWrappingItemsCallback(continuation)
            resolveMinimumHeight(api.onNavigationEvent).extraCallbackWithResult(callback)
        }
        // A null items list gives an empty result and makes no category lookups.
        val gifts = result.items ?: emptyList()
        // Each category lookup runs as its own async child. awaitAll keeps the order of gifts; if
        // one lookup fails, the scope cancels the rest and rethrows.
        return coroutineScope {
            gifts.map { gift ->
                async {
                    val category = onMessageChannelReady.extraCallbackWithResult(gift.contentId)
                    getId(gift, category)
                }
            }.awaitAll()
        }
    }

    override fun onNavigationEvent(onMessageChannelReady: String) {
        requestPostMessageChannelWithExtras().onMessageChannelReady("buyGiftVoucher")
        asBinder?.ICustomTabsCallback(onMessageChannelReady)
    }

    override fun onDetach() {
        super.onDetach()
        // When the flag is true and a link is returned, only that link goes to asBinder. A true
        // flag with a null link logs a warning and falls through to the plain call below.
        if (this.extraCallback.onMessageChannelReady()) {
            val extraCallbackWithResult = this.extraCallback.extraCallbackWithResult()
            if (extraCallbackWithResult != null) {
                asBinder?.extraCallback(extraCallbackWithResult)
                return
            }
            LogForwarder.log("business", "Gift Voucher experiment exists, but doesn't have inAppLink!")
        }
        asBinder?.ICustomTabsCallback()
    }
}
