package o

/** The session tracker SessionTimer creates lazily; nothing calls on it. */
interface SessionTracker

/** The session store SessionTimer keeps; o.PreferencesViewModel reads the pay-later values kept in it. */
interface SessionStore {
    suspend fun shouldDisplayEligibilityExplanationView(): Result<Boolean>

    suspend fun getBnplEligibility(): Result<BnplEligibility?>
}
