package app

class BnplEligibilityFetch(private val parcel: BnplEligibility, private val waitForMillis: Long?) {
    /**
     * Delegates to fetchEligibility with the wait time given at construction.
     */
    suspend operator fun TaskScope.invoke() =
        parcel.fetchEligibility(waitForMillis)
}
