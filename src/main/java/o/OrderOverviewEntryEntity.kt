package o

import java.util.UUID

/**
 * One row of the order overview entry table (OrderOverviewEntryEntity): the order's UUID and P2P
 * display name with its core fields and its local list fields embedded. Either part is null when
 * all its columns are NULL, as OrderOverviewGroupDaoImpl reads them.
 */
data class OrderOverviewEntryEntity(
    val orderUuid: UUID?,
    val coreFields: OrderOverviewDBModelCoreFields?,
    val localFields: OrderOverviewDBModelLocalFields?,
    val p2pDisplayName: String?
)
