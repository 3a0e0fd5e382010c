/*
 * Invokable wrapper that fetches bnpl eligibility, passing the fixed wait as the timeout.
 */
package app

import kotlinx.coroutines.CoroutineScope

class BnplEligibilityFetch(private val parcel: BnplEligibility, private val waitForMillis: Long?) {
    suspend operator fun CoroutineScope.invoke() =
        parcel.fetchEligibility(waitForMillis)
}
