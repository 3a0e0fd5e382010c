/*
 * Builds handlers for a given looper and coroutine dispatchers that wrap them. createHandler
 * prefers asynchronous handlers, whose messages skip sync barriers, and picks how to create one by
 * platform level. The file-level suppression lets it reach kotlinx's internal HandlerContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

internal object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching {
            HandlerContext(createHandler(Looper.getMainLooper()))
        }
    }

    fun createDispatcher(handler: Handler, name: String? = null): HandlerDispatcher =
        HandlerContext(handler, name)

    fun createHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 16) {
            // From API 28, the public static createAsync factory is called reflectively.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                // Below 28, the hidden constructor with an async flag is tried, and passing true
                // makes the handler asynchronous.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    // Constructor absent. Fall back to the plain constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
}
