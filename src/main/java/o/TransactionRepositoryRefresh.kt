/*
 * This suspend block, run inside withTransaction, inserts the groups first and then updates the
 * entries through the repository.
 */
package o

class TransactionRepositoryRefresh(
    private val repository: TransactionRepository,
    private val orderOverviewGroups: List<OrderOverviewGroupEntity>,
    private val beEntryUpdates: List<OrderOverviewEntryEntity>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.otherDao.insertGroups(orderOverviewGroups)
        repository.refresh(beEntryUpdates)
    }
}
