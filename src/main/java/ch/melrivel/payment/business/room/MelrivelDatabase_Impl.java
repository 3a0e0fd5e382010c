/*
 * Supplies Room's database object for one table of spotlight impressions, keyed by timestamp.
 * createOpenHelper builds the SQLite helper; its delegate creates, validates and drops that table
 * and passes lifecycle events to the registered callbacks. createInvalidationTracker observes the
 * same table, clearAllTables empties it, and spotlightImpressionDao lazily builds the single DAO
 * that all callers share.
 */
package ch.melrivel.payment.business.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.ImpressionDao;
import o.ImpressionDaoImpl;

/**
 * The implementation Room looks up for MelrivelDatabase (written in the shape Room generates, as
 * TwlDatabase_Impl is): one table of spotlight impressions, whose columns follow the insert and
 * delete adapters of ImpressionDaoImpl.
 */
public final class MelrivelDatabase_Impl extends MelrivelDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen by threads that read it
   * without the lock in spotlightImpressionDao.
   */
  private volatile ImpressionDao _impressionDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version Room compares with the stored one to decide whether to
    // migrate. The identity string passed twice at the end is checked against room_master_table
    // when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // timestamp is the primary key, so a second impression with the same timestamp cannot be
        // stored beside the first; id and messageTypeId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SpotlightImpressionEntry` (`timestamp` INTEGER NOT NULL, `id` TEXT, `messageTypeId` TEXT, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity that later opens compare with the one given to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70b86d98d2cf8e99ed1ad01838912b86')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a destructive migration; the callbacks are told after the table has been
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `SpotlightImpressionEntry`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database for the base class and starts invalidation tracking before the
        // callbacks run, so a callback that queries already has change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // Expected schema: timestamp is NOT NULL and position 1 of the primary key, while the text
        // columns are nullable and outside the key. Any difference in type, nullability or key
        // position fails validation.
        _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("messageTypeId", new TableInfo.Column("messageTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("SpotlightImpressionEntry", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "SpotlightImpressionEntry");
        // A mismatch fails the open with both table descriptions, for example when the stored
        // table has no messageTypeId column.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "SpotlightImpressionEntry(o.ImpressionEntry).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "70b86d98d2cf8e99ed1ad01838912b86", "70b86d98d2cf8e99ed1ad01838912b86");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper under the configured file name; _openCallback runs
    // when the file is first opened.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so SpotlightImpressionEntry is the only table
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SpotlightImpressionEntry");
  }

  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SpotlightImpressionEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete fails: a full WAL checkpoint, then VACUUM, which SQLite rejects
      // inside a transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists ImpressionDao with the entity classes its implementation reports.
    _typeConvertersMap.put(ImpressionDao.class, ImpressionDaoImpl.getEntityClasses());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, and no specs are required for them.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final ImpressionDao spotlightImpressionDao() {
    // Double-checked locking: the fast path returns an existing DAO without locking. The second
    // null check inside the lock stops two threads from each building one.
    if (_impressionDao != null) {
      return _impressionDao;
    } else {
      synchronized(this) {
        if(_impressionDao == null) {
          _impressionDao = new ImpressionDaoImpl(this);
        }
        return _impressionDao;
      }
    }
  }
}
