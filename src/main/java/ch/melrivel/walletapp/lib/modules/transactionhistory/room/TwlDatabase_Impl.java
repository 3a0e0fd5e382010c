/*
 * Defines the SQLite database behind a wallet app's transaction history, with three tables: order
 * overview entries, order overview groups and loyalty subscriptions. createOpenHelper builds a
 * RoomOpenHelper delegate at schema version 7 that creates, drops and validates those tables and
 * records the schema identity hash, then returns an open helper from the configuration's factory.
 * createInvalidationTracker registers the same three table names so observers hear about writes,
 * and clearAllTables empties all three in one transaction. Each DAO accessor lazily builds its DAO
 * once per database instance and caches it in a volatile field shared across threads.
 */
package ch.melrivel.walletapp.lib.modules.transactionhistory.room;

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

import dao.OrderOverviewEntryDao;
import dao.OrderOverviewEntryDao_Impl;
import o.OrderOverviewGroupDao;
import o.OrderOverviewGroupDaoImpl;
import o.LoyaltySubscriptionDao;

/**
 * Final, so none of these hooks can be overridden; each instance owns its own open helper,
 * invalidation tracker and cached DAOs.
 */
public final class TwlDatabase_Impl extends TwlDatabase {
  /**
   * Null until orderOverviewEntryDao is first called; volatile so the unlocked read in the
   * accessor sees a fully constructed DAO once another thread has published it.
   */
  private volatile OrderOverviewEntryDao _orderOverviewEntryDao;

  private volatile OrderOverviewGroupDao _orderOverviewGroupDao;

  private volatile LoyaltySubscriptionDao _loyaltySubscriptionDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here is the schema version; the two strings after the delegate are the
    // identity hash, which must equal the value written into room_master_table, and a legacy hash
    // used when checking older databases.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Only orderUuid is NOT NULL and it is the sole primary key, so every other column may
        // hold null; flags are stored as INTEGER and amounts as TEXT. Any change here must be
        // mirrored in onValidateSchema, or validation after a migration fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderOverviewEntryEntity` (`orderUuid` TEXT NOT NULL, `p2pDisplayName` TEXT, `failureReason` TEXT, `currency` TEXT, `merchantName` TEXT, `merchantBranchName` TEXT, `merchantTransactionReference` TEXT, `p2pHasPicture` INTEGER, `p2pSenderMobileNr` TEXT, `p2pRecipientMobileNr` TEXT, `p2pInitiateMessage` TEXT, `p2pReplyMessage` TEXT, `p2pOrderWasResent` INTEGER, `merchantConfirmation` INTEGER, `p2pHasGiftWrapping` INTEGER, `p2pGiftIsUnboxed` INTEGER, `ctlCreTs` INTEGER, `ctlModTs` INTEGER, `sndPhaseTs` INTEGER, `discount` TEXT, `merchantLogoUuid` TEXT, `voucherType` TEXT, `orderType` TEXT, `orderState` TEXT, `uofTransactionType` TEXT, `authorizedAmount` TEXT, `paidAmount` TEXT, `requestedAmount` TEXT, `transactionSide` TEXT, `paymentAuthorizationType` TEXT, `orderGroupUuid` TEXT, `creditProviderName` TEXT, `bnplPurchaseOrderUuid` TEXT, `isOutstanding` INTEGER, `isPartOfGroup` INTEGER, `isActionNeeded` INTEGER, `sortDate` INTEGER, PRIMARY KEY(`orderUuid`))");
        // Unlike the entry table, the group table's three flags are NOT NULL, so inserting a row
        // with a missing flag fails at the SQLite level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderOverviewGroupEntity` (`groupUuid` TEXT NOT NULL, `ctlCreTs` INTEGER, `totalAmount` TEXT, `totalAmountCurrency` TEXT, `initiatorAmount` TEXT, `initiatorAmountCurrency` TEXT, `isOutstanding` INTEGER NOT NULL, `isActionNeeded` INTEGER NOT NULL, `isBnplPurchase` INTEGER NOT NULL, `sortDate` INTEGER, PRIMARY KEY(`groupUuid`))");
        // programUuid is the key; lastUsed, programTitleTheme, programColor and
        // showOnPaymentScreen are NOT NULL, and the remaining columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltySubscriptionEntity` (`programUuid` TEXT NOT NULL, `programNumber` TEXT, `title` TEXT, `type` TEXT, `status` TEXT, `iconPath` TEXT, `lastUsed` INTEGER NOT NULL, `programTitleTheme` TEXT NOT NULL, `programColor` TEXT NOT NULL, `showOnPaymentScreen` INTEGER NOT NULL, PRIMARY KEY(`programUuid`))");
        // Room keeps its schema identity in a one-row table; on open it compares the stored hash
        // with the one passed to RoomOpenHelper and refuses to open on a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so recreating tables overwrites
        // the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec012ca67ddd27c96cb84ed2327b4151')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only during a destructive fallback; the tables have no foreign keys between them,
        // so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `OrderOverviewEntryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderOverviewGroupEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LoyaltySubscriptionEntity`");
        // mCallbacks is null when no callbacks were registered, so the null check avoids a
        // NullPointerException; callbacks run after the drops so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables have been created, so registered callbacks can seed data into
        // them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection,
        // and callbacks run last so they receive a fully usable database.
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
        // Removes any full-text-search sync triggers before migrations alter tables; none of the
        // three tables here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration, because no triggers or views are declared.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 37 equals the entry table's column count. Each Column takes name,
        // declared type, NOT NULL flag, primary key position (1 for the only key column, 0
        // otherwise), default value and source.
        final HashMap<String, TableInfo.Column> _columnsOrderOverviewEntryEntity = new HashMap<String, TableInfo.Column>(37);
        _columnsOrderOverviewEntryEntity.put("orderUuid", new TableInfo.Column("orderUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pDisplayName", new TableInfo.Column("p2pDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("failureReason", new TableInfo.Column("failureReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("merchantBranchName", new TableInfo.Column("merchantBranchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("merchantTransactionReference", new TableInfo.Column("merchantTransactionReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pHasPicture", new TableInfo.Column("p2pHasPicture", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pSenderMobileNr", new TableInfo.Column("p2pSenderMobileNr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pRecipientMobileNr", new TableInfo.Column("p2pRecipientMobileNr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pInitiateMessage", new TableInfo.Column("p2pInitiateMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pReplyMessage", new TableInfo.Column("p2pReplyMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pOrderWasResent", new TableInfo.Column("p2pOrderWasResent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("merchantConfirmation", new TableInfo.Column("merchantConfirmation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pHasGiftWrapping", new TableInfo.Column("p2pHasGiftWrapping", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("p2pGiftIsUnboxed", new TableInfo.Column("p2pGiftIsUnboxed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("ctlCreTs", new TableInfo.Column("ctlCreTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("ctlModTs", new TableInfo.Column("ctlModTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("sndPhaseTs", new TableInfo.Column("sndPhaseTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("merchantLogoUuid", new TableInfo.Column("merchantLogoUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("voucherType", new TableInfo.Column("voucherType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("orderState", new TableInfo.Column("orderState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("uofTransactionType", new TableInfo.Column("uofTransactionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("authorizedAmount", new TableInfo.Column("authorizedAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("requestedAmount", new TableInfo.Column("requestedAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("transactionSide", new TableInfo.Column("transactionSide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("paymentAuthorizationType", new TableInfo.Column("paymentAuthorizationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("orderGroupUuid", new TableInfo.Column("orderGroupUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("creditProviderName", new TableInfo.Column("creditProviderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("bnplPurchaseOrderUuid", new TableInfo.Column("bnplPurchaseOrderUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("isOutstanding", new TableInfo.Column("isOutstanding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("isPartOfGroup", new TableInfo.Column("isPartOfGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("isActionNeeded", new TableInfo.Column("isActionNeeded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewEntryEntity.put("sortDate", new TableInfo.Column("sortDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare no foreign keys and no indices, so a migration that adds either makes
        // this table fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderOverviewEntryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderOverviewEntryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderOverviewEntryEntity = new TableInfo("OrderOverviewEntryEntity", _columnsOrderOverviewEntryEntity, _foreignKeysOrderOverviewEntryEntity, _indicesOrderOverviewEntryEntity);
        // TableInfo.read reads the live schema, and equals compares it with the expected
        // description: column names, types, nullability and key positions.
        final TableInfo _existingOrderOverviewEntryEntity = TableInfo.read(_db, "OrderOverviewEntryEntity");
        // The first mismatching table returns a failure carrying the expected and found
        // descriptions; RoomOpenHelper then throws, and later tables are not checked.
        if (!_infoOrderOverviewEntryEntity.equals(_existingOrderOverviewEntryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderOverviewEntryEntity(ch.melrivel.walletapp.lib.modules.transactionhistory.models.db.OrderOverviewEntryEntity).\n"
                  + " Expected:\n" + _infoOrderOverviewEntryEntity + "\n"
                  + " Found:\n" + _existingOrderOverviewEntryEntity);
        }
        // Capacity 10 matches the group table's column count.
        final HashMap<String, TableInfo.Column> _columnsOrderOverviewGroupEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsOrderOverviewGroupEntity.put("groupUuid", new TableInfo.Column("groupUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("ctlCreTs", new TableInfo.Column("ctlCreTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("totalAmountCurrency", new TableInfo.Column("totalAmountCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("initiatorAmount", new TableInfo.Column("initiatorAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("initiatorAmountCurrency", new TableInfo.Column("initiatorAmountCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true marks NOT NULL here, matching the CREATE statement; for example, a migration that
        // created isOutstanding as plain INTEGER would be reported as a mismatch.
        _columnsOrderOverviewGroupEntity.put("isOutstanding", new TableInfo.Column("isOutstanding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("isActionNeeded", new TableInfo.Column("isActionNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("isBnplPurchase", new TableInfo.Column("isBnplPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderOverviewGroupEntity.put("sortDate", new TableInfo.Column("sortDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderOverviewGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderOverviewGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderOverviewGroupEntity = new TableInfo("OrderOverviewGroupEntity", _columnsOrderOverviewGroupEntity, _foreignKeysOrderOverviewGroupEntity, _indicesOrderOverviewGroupEntity);
        final TableInfo _existingOrderOverviewGroupEntity = TableInfo.read(_db, "OrderOverviewGroupEntity");
        if (!_infoOrderOverviewGroupEntity.equals(_existingOrderOverviewGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderOverviewGroupEntity(ch.melrivel.walletapp.lib.modules.transactionhistory.models.db.OrderOverviewGroupEntity).\n"
                  + " Expected:\n" + _infoOrderOverviewGroupEntity + "\n"
                  + " Found:\n" + _existingOrderOverviewGroupEntity);
        }
        // Capacity 10 matches the loyalty table's column count; its failure message names a model
        // in the loyalty module rather than transaction history.
        final HashMap<String, TableInfo.Column> _columnsLoyaltySubscriptionEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsLoyaltySubscriptionEntity.put("programUuid", new TableInfo.Column("programUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("programNumber", new TableInfo.Column("programNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four NOT NULL columns are flagged true from here on, matching the CREATE statement.
        _columnsLoyaltySubscriptionEntity.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("programTitleTheme", new TableInfo.Column("programTitleTheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("programColor", new TableInfo.Column("programColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltySubscriptionEntity.put("showOnPaymentScreen", new TableInfo.Column("showOnPaymentScreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltySubscriptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoyaltySubscriptionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoyaltySubscriptionEntity = new TableInfo("LoyaltySubscriptionEntity", _columnsLoyaltySubscriptionEntity, _foreignKeysLoyaltySubscriptionEntity, _indicesLoyaltySubscriptionEntity);
        final TableInfo _existingLoyaltySubscriptionEntity = TableInfo.read(_db, "LoyaltySubscriptionEntity");
        if (!_infoLoyaltySubscriptionEntity.equals(_existingLoyaltySubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LoyaltySubscriptionEntity(ch.melrivel.walletapp.lib.modules.loyalty.models.db.LoyaltySubscriptionEntity).\n"
                  + " Expected:\n" + _infoLoyaltySubscriptionEntity + "\n"
                  + " Found:\n" + _existingLoyaltySubscriptionEntity);
        }
        // Reached only when all three tables match, which lets the migration proceed to
        // onPostMigrate.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec012ca67ddd27c96cb84ed2327b4151", "3360d21989ba23dc525523fcccde7a40");
    // The database file name comes from the configuration; a null name gives an in-memory database
    // under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is taken from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views to map back to
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE statements exactly; writes to any table not listed would not
    // notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderOverviewEntryEntity","OrderOverviewGroupEntity","LoyaltySubscriptionEntity");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries are allowed, because the
    // deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the raw connection's, so the
      // invalidation tracker is synced and observers of the three tables are notified once the
      // deletes commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrderOverviewEntryEntity`");
      _db.execSQL("DELETE FROM `OrderOverviewGroupEntity`");
      _db.execSQL("DELETE FROM `LoyaltySubscriptionEntity`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends; if a DELETE throws, setTransactionSuccessful is
      // never reached and all three deletes roll back together.
      super.endTransaction();
      // A full checkpoint moves write-ahead log contents into the main file; the cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller still holds an outer transaction,
      // ending the nested one leaves it open, so the vacuum is skipped and file space is not
      // reclaimed on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes it requires, so Room can check that every needed
    // converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderOverviewEntryDao.class, OrderOverviewEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderOverviewGroupDao.class, OrderOverviewGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltySubscriptionDao.class, LoyaltySubscriptionDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so upgrading an older database to version 7 depends on migrations
    // supplied in the configuration or on the destructive fallback.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final OrderOverviewEntryDao orderOverviewEntryDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock. The re-check
    // inside the lock stops two racing threads from each building a DAO.
    if (_orderOverviewEntryDao != null) {
      return _orderOverviewEntryDao;
    } else {
      // Locks on the database instance itself, so all three accessors share one monitor.
      synchronized(this) {
        if(_orderOverviewEntryDao == null) {
          _orderOverviewEntryDao = new OrderOverviewEntryDao_Impl(this);
        }
        return _orderOverviewEntryDao;
      }
    }
  }

  @Override
  public final OrderOverviewGroupDao orderOverviewGroupDao() {
    // Same lazy, locked creation as the entry DAO, cached in its own field.
    if (_orderOverviewGroupDao != null) {
      return _orderOverviewGroupDao;
    } else {
      synchronized(this) {
        if(_orderOverviewGroupDao == null) {
          _orderOverviewGroupDao = new OrderOverviewGroupDaoImpl(this);
        }
        return _orderOverviewGroupDao;
      }
    }
  }

  @Override
  public final LoyaltySubscriptionDao loyaltySubscriptionDao() {
    // Same pattern again, so each of the three accessors returns one shared DAO per database
    // instance.
    if (_loyaltySubscriptionDao != null) {
      return _loyaltySubscriptionDao;
    } else {
      synchronized(this) {
        if(_loyaltySubscriptionDao == null) {
          _loyaltySubscriptionDao = new LoyaltySubscriptionDao(this);
        }
        return _loyaltySubscriptionDao;
      }
    }
  }
}
