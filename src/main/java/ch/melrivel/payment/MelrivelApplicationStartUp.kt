package ch.melrivel.payment

import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure while awaiting startup is rethrown wrapped in AppStartupException; a cancellation
 * passes through as it is.
 */
internal suspend fun MelrivelApplication.startUpService() {
    try {
        appStartUpService.awaitResult()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        throw AppStartupException("Unable to perform required operation on app startup", throwable)
    }
}
