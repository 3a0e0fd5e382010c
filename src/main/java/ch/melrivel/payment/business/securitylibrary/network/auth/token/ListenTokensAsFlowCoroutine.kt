/*
 * Turns a TokenOwner's listener callbacks into TokenResult values for a ProducerScope. A listener
 * is built by reflection from a constructor that takes the producer scope. It is registered on the
 * owner through onNavigationEvent, and ListenTokensAsFlowCallback removes that same listener once
 * the channel closes. Registration comes before awaitClose, so the listener is active for the
 * whole time run is suspended.
 */
package ch.melrivel.payment.business.securitylibrary.network.auth.token

import android.graphics.Color
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import o.ClassResolver
import o.ReflectionHelper
import o.TokenOwner
import o.TokensWrapperListener

/**
 * A coroutine that registers to receive updates when the tokens of a [token owner][owner] changes.
 */
class ListenTokensAsFlowCoroutine(private val owner: TokenOwner) {

    suspend fun run(timebase: ProducerScope<TokenResult>) {
        val listener = try {
            (ClassResolver
                .resolve(
                    Color.red(0),
                    135 - MotionEvent.axisFromString(""),
                    View.resolveSize(0, 0).toChar()
                ) as Class<*>)
                .getDeclaredConstructor(ProducerScope::class.java)
                .newInstance(timebase) as TokensWrapperListener
        } catch (e: Throwable) {
            // Reflection wraps the real failure; rethrow its cause when there is one
            throw e.cause ?: e
        }

        try {
            (ReflectionHelper
                .findClass(
                    (18010 - View.MeasureSpec.getMode(0)).toChar(),
                    17 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    KeyEvent.getDeadChar(0, 0) + 3481
                ) as Class<*>)
                .getMethod("onNavigationEvent", TokensWrapperListener::class.java)
                .invoke(owner, listener)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Suspends until the channel closes or the producer is cancelled, then runs the callback
        // once; run returns only after that.
        timebase.awaitClose(ListenTokensAsFlowCallback(owner, listener))
    }
}
