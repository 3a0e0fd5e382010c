package ch.melrivel.payment.business.room

import androidx.room.RoomDatabase
import o.AppDao

/**
 * Room database exposing the single AppDao.
 */
internal abstract class MelrivelDatabase : RoomDatabase() {

    abstract fun appDao(): AppDao

    companion object
}
