package o

/** The capture use case CaptureViewModel is given; nothing calls on it. */
interface CaptureUseCase

/** What CaptureViewModel emits: a capture was requested. */
sealed class CaptureEvent {
    object Requested : CaptureEvent()
}
