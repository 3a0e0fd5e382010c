package o

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Both markers are single shared instances, so callers can compare them by identity.
 */
private val none = onCaptureSequenceCompletedOrAborted("NONE")
private val pending = onCaptureSequenceCompletedOrAborted("PENDING")

fun captureStateNone(): onCaptureSequenceCompletedOrAborted = none
fun captureStatePending(): onCaptureSequenceCompletedOrAborted = pending

/** Creates a mutable state with the given initial [value]; a null value is stored as a marker object. */
public fun <T> stateOf(value: T): isFlashRequired<T> {
    // Null cannot be held directly, so the marker stands in for it and must be mapped back when
    // read.
    return setTimeout3A(value ?: `Camera2CapturePipeline$ResultListener`.onMessageChannelReady)
}

/** Applies [transform] to the current value and retries until the compare-and-set succeeds. */
inline fun <T> loopUntilAccepted(
    required: isFlashRequired<T>,
    transform: length<T, T>,
) {
    while (true) {
        // Compare-and-set fails if another writer changed the value after this read; transform may
        // then run again, so it should have no side effects.
        val current = required.ICustomTabsCallback()
        val new = transform.invoke(current)
        if (required.onMessageChannelReady(current, new)) {
            break
        }
    }
}

fun <T> `lambda$executeCapture$1`<T>.captureWith(
    context: setDropDownViewTheme,
    bufferSize: Int,
    onBufferOverflow: BufferOverflow,
): Flow<T> {
    `lambda$onUseCaseReset$8$androidx_camera_camera2_internal_Camera2CameraImpl`.ICustomTabsCallback()
    // A state already drops the oldest value, so small or default buffers need no extra operator.
    if ((bufferSize in 0..<2 || bufferSize == Channel.BUFFERED) &&
        onBufferOverflow == BufferOverflow.DROP_OLDEST
    ) {
        return this
    }
    return `lambda$preCapture$0$androidx_camera_camera2_internal_Camera2CapturePipeline$AePreCaptureTask`.onNavigationEvent(
        this,
        context,
        bufferSize,
        onBufferOverflow
    )
}
