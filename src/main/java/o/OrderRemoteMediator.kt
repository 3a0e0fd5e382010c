package o

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

/**
 * Fills the transaction store from the backend as the history pages through it: a refresh loads
 * the newest orders, the end of the stored list the backend's next page (by its page token).
 */
@OptIn(ExperimentalPagingApi::class)
class OrderRemoteMediator(
    private val limit: Int,
    private val orderDataSource: TransactionListRepository,
    private val ignoreLocalCache: Boolean,
) : RemoteMediator<Int, OrderOverviewGroupWithEntriesEntity>() {

    /**
     * Unless the stored list may be shown as it is, the newest orders are loaded before the stored list is first
     * read, so its first page shows them (a store write racing that read can go unseen by the list); a failed load
     * leaves the stored list as it was.
     */
    override suspend fun initialize(): InitializeAction {
        if (ignoreLocalCache) {
            try {
                orderDataSource.loadTransactions(LoadType.REFRESH, limit, rememberLastUpdateTimestamp = true)
            } catch (e: Exception) {
                Logger.warn("OrderRemoteMediator", "The orders could not be refreshed", e)
            }
        }
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, OrderOverviewGroupWithEntriesEntity>): MediatorResult {
        if (loadType == LoadType.PREPEND) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        return try {
            val pageToken = orderDataSource.loadTransactions(loadType, limit, rememberLastUpdateTimestamp = true)
            MediatorResult.Success(endOfPaginationReached = pageToken == null)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
