package dao;

import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.flow.Flow;

import o.OrderOverviewEntryEntity;

/**
 * Room access to the order overview entries of the transaction history cache
 * (OrderOverviewEntryEntity), the transaction DAO of o.TransactionRepository: the backend's entries
 * are written over the stored ones (the group DAO reads them with their groups).
 */
public interface OrderOverviewEntryDao {
    void updateTransactions(List<OrderOverviewEntryEntity> entries);

    /** The stored entry of one order, null when none is stored. */
    OrderOverviewEntryEntity findByOrderUuid(UUID orderUuid);

    /** The newest stored entries (by sort date), at most limit of them. */
    List<OrderOverviewEntryEntity> getTransactions(int limit);

    /** How many entries are stored, again on every change. */
    Flow<Integer> countTransactions();

    /** The entries made toward the order with this id (a pay-later purchase's repayments), again on every change. */
    Flow<List<OrderOverviewEntryEntity>> getTransactionsFor(UUID orderUuid);
}
