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

    override suspend fun initialize() =
        if (ignoreLocalCache) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH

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
