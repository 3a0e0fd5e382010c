/*
 * Sealed outcomes of an operation, with an optional retry count and a failure's throwable.
 */
package o

sealed class Outcome {

    object Idle : Outcome()

    object Loading : Outcome()

    object Ready : Outcome()

    class Retry(val remainingAttempts: Int? = null) : Outcome()

    class Failure(val throwable: Throwable) : Outcome()

    object Done : Outcome()
}
