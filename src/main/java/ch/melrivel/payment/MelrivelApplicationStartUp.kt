package ch.melrivel.payment

/**
 * Any failure while awaiting startup is rethrown wrapped in AppStartupException.
 */
internal suspend fun MelrivelApplication.startUpService() {
    try {
        appStartUpService.awaitResult()
    } catch (throwable: Throwable) {
        throw AppStartupException("Unable to perform required operation on app startup", throwable)
    }
}
