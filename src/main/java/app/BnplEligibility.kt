/*
 * Fetches bnpl eligibility for the application scope, sharing one in-flight request among callers
 * and reusing its finished result. fetchEligibility returns the stored flag after a successful
 * completed request, starts a background request in its own scope when none is active, or waits on
 * the running one. Both waits are bounded by the optional timeout. The background task writes the
 * flag into state before it completes, so later callers can read it directly.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ApplicationScoped
class BnplEligibility @Inject constructor(
    private val wrapper: BnplEligibilityService,
) {
    @JvmField
    var state = false

    private var cached: DeferredResult<Boolean>? = null

    @JvmField
    val scope: CoroutineScope = TaskScopes.create(ParentJob(null).plus(DispatcherProvider.dispatcher()))

    suspend fun fetchEligibility(
        await: Long? = null,
    ): Boolean? {
        val current = cached
        // A request that completed without being cancelled has already written its answer into
        // state.
        if (current != null && (current as CoroutineJob).isCompleted && !current.isCancelled) {
            AppLog.debug("business", "Used cached bnpl eligibility")
            return state
        }

        // This also replaces a request that was cancelled, so a failed attempt is retried on the
        // next call.
        if (cached?.isActive != true) {
            // no request running: start a new one in the background
            cached = scope.startAsync {
                val response = wrapper.getBnplEligibility()
                // A non-success response or a missing body both count as not eligible.
                var eligible = false
                if (response is ApiSuccess) {
                    val info = ApiResults.bodyOrNull(response) as GetBnplEligibilityResponseInfo?
                    if (info != null) {
                        eligible = info.eligible
                    }
                }
                state = eligible
                eligible
            }

            AppLog.debug("business", "Fetched bnpl eligibility (timeout = $await)")

            return cached?.let { awaitWithTimeout(it, await) }
        }

        AppLog.debug("business", "Waited for bnpl eligibility (timeout = $await)")

        return cached?.let { awaitWithTimeout(it, await) }
    }
}
