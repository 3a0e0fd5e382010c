/*
 * Wraps a lifecycle event in an ApplicationLog and appends it to the shared log store; before
 * build, the event is dropped with a console message.
 */
@file:JvmName("SelletroFeedback_LifeCycleLoggingKt")

package com.selletro.feedback

import com.selletro.selletro_core.logging.ApplicationLog

fun lc(
    event: ApplicationLog.Event
) {
    val shared = SelletroFeedback.shared
    if (shared == null) {
        println(
            "Calls to application lifecycle logging will be ignored until SelletroFeedback is initialized"
        )
        return
    }
    val log = ApplicationLog(
        event = event
    )
    shared.logStore.append(log)
}
