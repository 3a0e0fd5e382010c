package o

/** Whether optional more-menu rows are offered. */
fun interface FeatureToggles {
    fun isChallengesEnabled(): Boolean
}
