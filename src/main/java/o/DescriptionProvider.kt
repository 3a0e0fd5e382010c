package o

import kotlinx.coroutines.flow.Flow

/**
 * The data of the home screen's transaction section (AnimatedStateViewModel): the pending count,
 * the current account, its transactions and title, and whether the section is on.
 */
interface DescriptionProvider {
    fun observePendingCount(): Flow<Int?>

    fun observeAccount(): Flow<String?>

    suspend fun loadItems(account: String): List<Transaction>

    suspend fun loadTitle(account: String): String

    fun observeEnabled(): Flow<Boolean>
}
