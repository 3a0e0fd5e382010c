@file:JvmName("SelletroFeedback_InvokeKt")

package com.selletro.feedback

/**
 * Lets callers write SelletroFeedback() to open the bug reporter on the shared instance.
 */
internal operator fun SelletroFeedback.Companion.invoke() {
    val shared = shared
    if (shared == null) {
        println("Unable to report bug until SelletroFeedback is not initialized")
        return
    }
    val successfulStart = shared.startBugReporterActivity()
    if (!successfulStart) {
        return
    }
    // Invocations stop only when a current activity was found, so a failed start leaves them
    // active.
    shared.invocationEventsObserver.stopObservingInvocations()
}
