package o

/** The one-shot events of PinViewModel, from the backend's answers to its PIN requests. */
sealed class PinEvent {
    object UserReset : PinEvent()
    object Unexpected : PinEvent()
    object Locked : PinEvent()
    object SecurityContactIncorrect : PinEvent()

    /** A wrong PIN; the attempts left, where the backend tells them. */
    class RemainingAttempts(val remaining: Int?) : PinEvent()

    class Failure(val error: Throwable) : PinEvent()
}
