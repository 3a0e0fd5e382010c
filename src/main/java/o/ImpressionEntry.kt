package o

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One spotlight impression waiting for upload, keyed by the time it was recorded.
 */
@Entity(tableName = "SpotlightImpressionEntry")
class ImpressionEntry(
    @PrimaryKey @JvmField val timestamp: Long,
    @JvmField val id: String?,
    @JvmField val messageTypeId: String?,
)
