package o

import androidx.room.Dao
import common.SpotlightImpressionDao

/**
 * Room access to the stored spotlight impressions; ImpressionDaoImpl is the generated implementation.
 */
@Dao
abstract class ImpressionDao : SpotlightImpressionDao {

    abstract suspend fun insert(impressionEntry: ImpressionEntry)

    abstract suspend fun insertAll(impressionEntries: List<ImpressionEntry>)

    abstract suspend fun deleteAll(impressionEntries: List<ImpressionEntry>)

    abstract suspend fun getOldest(count: Int): List<ImpressionEntry>

    /**
     * Takes the [count] oldest impressions out of the table; the generated code runs it in one
     * transaction.
     */
    open suspend fun popOldest(count: Int): List<ImpressionEntry> {
        val oldest = getOldest(count)
        deleteAll(oldest)
        return oldest
    }
}
