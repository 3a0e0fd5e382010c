package o

class TransactionRepositoryRefresh(
    private val repository: TransactionRepository,
    private val orderOverviewGroups: List<OrderOverviewGroup>,
    private val beEntryUpdates: List<BeEntryUpdate>,
) : suspend () -> Unit {
    /**
     * Inserts the groups before refreshing transactions, so the updated transactions are written
     * after the groups exist.
     */
    override suspend operator fun invoke() {
        repository.otherDao.insertAll(orderOverviewGroups)
        repository.refresh(beEntryUpdates)
    }
}
