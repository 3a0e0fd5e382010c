/*
 * Verifies the PIN held in state. Success clears repository errors and passes the value to the
 * callback; failure goes through handleError and clears isDone.
 */
package o

suspend fun PinViewModel.PinVerifyCoroutine(onVerifyComplete: (Unit) -> Unit) {
        val result = executeCapture { repository.verifyPin(state.value.pin) }
        if (result.error == null) {
            repository.clearErrors()
            val value = result.value
            // A null value skips the callback even when there is no error.
            if (value != null) {
                onVerifyComplete(value)
            }
        } else {
            handleError(result.error)
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(isDone = false))) break
            }
        }
    }
