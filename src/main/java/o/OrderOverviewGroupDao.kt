package o

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Room access to the order overview groups of the transaction history cache, each read with its
 * entries (OrderOverviewGroupDaoImpl).
 */
interface OrderOverviewGroupDao {
    fun insertGroups(list: List<OrderOverviewGroupEntity>)

    suspend fun getGroupsByUuids(groupUuids: List<UUID>): List<OrderOverviewGroupWithEntriesEntity>

    fun getGroupsPagedByCreated(): PagingSource<Int, OrderOverviewGroupWithEntriesEntity>

    fun getGroupsPagedByActionNeeded(): PagingSource<Int, OrderOverviewGroupWithEntriesEntity>

    fun getLatestGroupFlow(): Flow<OrderOverviewGroupWithEntriesEntity?>
}
