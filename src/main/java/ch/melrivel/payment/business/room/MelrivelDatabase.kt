package ch.melrivel.payment.business.room

import androidx.room.RoomDatabase
import o.ImpressionDao

/**
 * Room database exposing the single spotlight impression DAO.
 */
internal abstract class MelrivelDatabase : RoomDatabase() {

    abstract fun spotlightImpressionDao(): ImpressionDao

    companion object
}
