/*
 * Loads badges page by page from the badge service, mapping each item to BadgeUi against the given
 * URL and turning failures into paging errors.
 */
package o

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.net.URL

class BadgePagingSource(
    private val badgeService: BadgeService,
    private val url: URL,
) : PagingSource<Int, BadgeUi>() {

    override fun getRefreshKey(state: PagingState<Int, BadgeUi>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // With prevKey always null, nextKey decides: a page loaded at key 3 has nextKey 4,
            // giving refresh key 3; a last page gives null, so the reload restarts at page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BadgeUi> {
        val currentPage = params.key ?: 0
        return when (val response = badgeService.fetchPage(page = currentPage, pageSize = 20)) {
            is ApiResult.Success -> {
                val badges = response.value?.map { it.toBadgeUi(baseUrl = url, newlyRewarded = false) } ?: emptyList()
                // Paging forward stops after a null or empty page.
                val nextPage = if (response.value.isNullOrEmpty()) null else currentPage + 1
                LoadResult.Page(
                    data = badges,
                    prevKey = null,
                    nextKey = nextPage,
                )
            }
            is ApiResult.Error -> {
                val message = response.info?.message
                LoadResult.Error(IllegalStateException(message))
            }
            is ApiResult.Exception -> {
                LoadResult.Error(response.throwable)
            }
        }
    }
}
