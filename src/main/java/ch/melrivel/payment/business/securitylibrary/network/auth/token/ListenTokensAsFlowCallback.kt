package ch.melrivel.payment.business.securitylibrary.network.auth.token

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import o.ReflectionHelper
import o.TokenOwner
import o.TokensWrapperListener

/**
 * Callback used to unregister a tokens wrapper listener (see [ListenTokensAsFlowCoroutine]) when
 * flow is closed or no longer needed.
 */
class ListenTokensAsFlowCallback(
    private val owner: TokenOwner,
    private val listener: TokensWrapperListener
) : () -> Unit {

    /**
     * Unregisters the listener from the owner; meant to run once, when the producer channel
     * closes.
     */
    override fun invoke() {
        try {
            (ReflectionHelper
                .findClass(
                    (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 18010).toChar(),
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 15,
                    TextUtils.getCapsMode("", 0, 0) + 3481
                ) as Class<*>)
                .getMethod("ICustomTabsCallback", TokensWrapperListener::class.java)
                .invoke(owner, listener)
        } catch (e: Throwable) {
            // Reflection wraps the real failure; rethrow its cause when there is one
            throw e.cause ?: e
        }
    }
}
