/*
 * Runs a PIN reset through the repository and records the outcome in state: success clears
 * errorKey and raises UserReset, while any error raises Unexpected.
 */
package o

suspend fun PinViewModel.PinStateCoroutine() {
        val result = executeCapture { repository.resetPin() }
        if (result.error == null) {
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(errorKey = "", event = PinEvent.UserReset))) break
            }
        } else {
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(event = PinEvent.Unexpected))) break
            }
        }
        // Runs on both paths, so isDone is cleared after whichever event was set.
        while (true) {
            val current: PinState = state.value
            if (state.compareAndSet(current, current.copy(isDone = false))) break
        }
    }
