package app

import ch.melrivel.walletapp.lib.commons.errors.ModuleError

/** A library module call, answered through its [Callback] ([ModuleCallContinuations] resumes a coroutine with it). */
interface ModuleCall {
    interface Callback {
        fun onError(error: ModuleError)

        fun onSuccess(data: ModuleCallResult)
    }
}

/** What a [ModuleCall] answers; no members named. */
interface ModuleCallResult
