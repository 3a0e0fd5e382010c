/*
 * Builds the Room database for the app. An open-helper factory is created by SqlCipherHelper from
 * the encryption helper, the shared preferences and the DATABASE_PASSPHRASE key. That factory is
 * handed to the single application-scoped MelrivelDatabase, which in turn supplies the spotlight
 * impression DAO.
 */
package ch.melrivel.payment.injection.applicationscoped.modules

import android.content.Context

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper

import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.business.room.MelrivelDatabase

import common.DatabasePassword
import common.EncryptionHelper
import common.PreferenceKeys
import common.PreferencesProvider
import common.SqlCipherHelper

import dagger.Module
import dagger.Provides

@Module
internal class RoomModule {

    @Provides
    fun providesSqlCipherOpenHelperFactory(
        preferences: PreferencesProvider,
        encryption: EncryptionHelper,
        databasePassword: DatabasePassword,
    ): SupportSQLiteOpenHelper.Factory =
        SqlCipherHelper.createOpenHelperFactory(
            encryption,
            preferences.sharedPreferences,
            PreferenceKeys.Security.Database.DATABASE_PASSPHRASE,
        ) as SupportSQLiteOpenHelper.Factory


    /**
     * fallbackToDestructiveMigrationFrom(1) lets Room drop and recreate the tables, losing their
     * rows, when upgrading from version 1 without a migration; other missing migration paths still
     * fail when the database is opened.
     */
    @ApplicationScoped
    @Provides
    fun providesMelrivelDatabase(
        @ApplicationContext context: Context,
        sqlCipherDbFactory: SupportSQLiteOpenHelper.Factory,
    ): MelrivelDatabase =
        Room.databaseBuilder(context.applicationContext, MelrivelDatabase::class.java, "melrivelDatabase.db")
            .fallbackToDestructiveMigrationFrom(1)
            .openHelperFactory(sqlCipherDbFactory)
            .build()

    /**
     * Unscoped, so each injection asks the one scoped database for its DAO.
     */
    @Provides
    fun providesSpotlightImpressionDao(database: MelrivelDatabase) = database.spotlightImpressionDao()
}
