/*
 * Turns an operation id into a String through a callback-based client and suspends the caller
 * until the result arrives. Each lookup first parses the id as a UUID. It then resolves a class
 * through ClassResolver, invokes that class's onMessageChannelReady method by reflection on the
 * injected target to get a ModuleComponent, and takes the client from its serviceModule. The
 * client reports back through a ResultCallback that wraps the coroutine's continuation.
 * fetchString and fetchNamedString differ only in the callback class and the ClientCall method
 * they use.
 */
package o

import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.sign

class ReflectiveLookup @Inject constructor(
    @JvmField val target: Any
) {

    suspend fun fetchString(
        operationId: String
    ): String = suspendCoroutine { continuation ->
        val uuid: UUID
        try {
            uuid = UUID.fromString(operationId)
        } catch (e: IllegalArgumentException) {
            // A malformed id resumes the coroutine with the parse error at once, and the return
            // skips the lookup, so the continuation is resumed only once.
            continuation.resumeWithException(e)
            return@suspendCoroutine
        }
        // The component class is resolved at runtime and its accessor is invoked by name
        val biometricUseCase = try {
            (ClassResolver.resolve(
                TextUtils.getOffsetBefore("", 0).toChar(),
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 39,
                4788 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(target) as ModuleComponent
        } catch (e: Throwable) {
            // Method.invoke wraps the invoked method's own exception in InvocationTargetException,
            // so rethrowing the cause gives the caller the original error.
            throw e.cause ?: e
        }
        val cffUseCase = biometricUseCase.serviceModule.value
        val callback: ResultCallback<String> = StringCallback(continuation)
        ClientCall(cffUseCase.client).fetchString(uuid, callback)
    }

    suspend fun fetchNamedString(
        operationId: String
    ): String = suspendCoroutine { continuation ->
        val uuid: UUID
        try {
            uuid = UUID.fromString(operationId)
        } catch (e: IllegalArgumentException) {
            continuation.resumeWithException(e)
            return@suspendCoroutine
        }
        // The component class is resolved at runtime and its accessor is invoked by name
        val getInternalInput = try {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val minVolume = AudioTrack.getMinVolume()
            (ClassResolver.resolve(
                (packedPositionForChild.sign + 1).toChar(),
                40 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 4788
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(target) as ModuleComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val cffUseCase = getInternalInput.serviceModule.value
        val callback: ResultCallback<String> = CharSequenceArrayCallback(continuation)
        ClientCall(cffUseCase.client).fetchNamedString(uuid, callback)
    }
}
