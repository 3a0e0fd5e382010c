package dao;

/**
 * Room access to the order overview entries of the transaction history cache
 * (OrderOverviewEntryEntity). Nothing in the tree reads or writes entries through it (the group
 * DAO reads them with their groups), so it declares no query.
 */
public interface OrderOverviewEntryDao {
}
