/*
 * Exposes past challenges as a paged stream, plus a separate screen state whose loading flag
 * changes only through setLoading, since nothing in the paging path touches it. Each page load
 * asks the network service for one page index with size 12 and maps the returned entries to Past
 * challenges. A thrown call or a refused or empty-bodied response becomes a paging error rather
 * than an exception.
 */
package common

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import ch.melrivel.payment.business.challenges.ChallengeType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import o.Challenge
import o.PastChallengesUiState

/**
 * All past challenges of the customer, page by page from the scheme backend
 * (messages/challenges/past), and the screen's loading and error state.
 */
class PastChallengesViewModel @Inject constructor(
    private val service: SmartphoneNetworkService,
) : ViewModel() {

    val uiStateFlow = MutableStateFlow(PastChallengesUiState())

    val uiState: StateFlow<PastChallengesUiState> = uiStateFlow

    /**
     * Placeholders are off and the first load uses the same size as later pages, so each key maps
     * to exactly one backend page.
     */
    val pastChallenges: Flow<PagingData<Challenge>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) { PastChallengesPagingSource(service) }.flow

    fun setLoading(loading: Boolean) {
        uiStateFlow.update { it.copy(loading = loading) }
    }

    /** Pages are numbered from 0; an empty page ends the list, a refused one is its error's message. */
    private class PastChallengesPagingSource(private val service: SmartphoneNetworkService) : PagingSource<Int, Challenge>() {

        /**
         * With no refresh key, a refresh starts again from page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Challenge>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Challenge> {
            val page = params.key ?: 0
            val response = try {
                service.getPastChallenges(page, PAGE_SIZE)
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return LoadResult.Error(IllegalStateException(response.message()))
            }
            val challenges = body.pastChallenges.map { Challenge.of(it, ChallengeType.Past) }
            // Example: page 2 with 12 items gives nextKey 3, and an empty page gives null, which
            // ends the list. A short but non-empty page still leads to one more request.
            return LoadResult.Page(challenges, prevKey = null, nextKey = if (challenges.isEmpty()) null else page + 1)
        }
    }

    private companion object {
        const val PAGE_SIZE = 12
    }
}
