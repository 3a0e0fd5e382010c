/*
 * Maps LoyaltySubscriptionEntity rows in a Room database to and from Java objects, and runs each
 * read or write as a suspending call through CoroutinesRoom. Inserts and updates go through four
 * prepared adapters, and single deletes go through one shared statement; the constructor builds
 * all of them once against the same RoomDatabase. Each write runs between beginTransaction and
 * endTransaction, so a failure rolls back, and sync wraps the base implementation in
 * withTransaction. Reads build a RoomSQLiteQuery, walk the cursor column by column into new
 * entities, and release both in a finally block. Enum columns are stored as their names by the
 * static converter pairs at the bottom, which throw IllegalArgumentException on a value they do
 * not know.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo;
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo;
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Subclass of LoyaltySubscriptionDaoBase that supplies the database work. Its overridden methods
 * return the CoroutinesRoom result for the given Continuation, so callers suspend until the work
 * finishes.
 */
public final class LoyaltySubscriptionDao extends LoyaltySubscriptionDaoBase {
    private final LoyaltyConverters __loyaltyConverters__converter = new LoyaltyConverters();
    /**
     * Database that owns every adapter and statement below and provides the transactions that each
     * write opens and closes.
     */
    private final RoomDatabase database;
    /**
     * Shared delete-by-programUuid statement; acquire hands out the compiled instance and release
     * must return it after each use.
     */
    private final SharedSQLiteStatement deleteStatement;
    /**
     * Adapter whose INSERT OR ABORT query throws on a constraint conflict instead of overwriting;
     * insertAll uses it for lists.
     */
    private final EntityInsertionAdapter<LoyaltySubscriptionEntity> insertAdapter;
    /**
     * Adapter whose INSERT OR REPLACE query overwrites a row that conflicts with the new one;
     * insert uses it for single entities.
     */
    private final EntityInsertionAdapter<LoyaltySubscriptionEntity> insertOrReplaceAdapter;
    /**
     * Adapter that rewrites every column except lastUsed for the row matched by programUuid.
     */
    private final EntityDeletionOrUpdateAdapter<LoyaltySubscriptionUpdate> updateAdapter;
    /**
     * Adapter that rewrites only lastUsed, plus programUuid to the same value, for the row matched
     * by programUuid.
     */
    private final EntityDeletionOrUpdateAdapter<LoyaltySubscriptionLastUsedUpdate> updateLastUsedAdapter;

    /**
     * Binds all ten columns of an entity, in query order, for an insert that replaces any
     * conflicting row.
     */
    class InsertOrReplaceAdapter extends EntityInsertionAdapter<LoyaltySubscriptionEntity> {
        InsertOrReplaceAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // This column order fixes the parameter indexes used by bind: programUuid is 1 and
            // showOnPaymentScreen is 10.
            return "INSERT OR REPLACE INTO `LoyaltySubscriptionEntity` (`programUuid`,`programNumber`,`title`,`type`,`status`,`iconPath`,`lastUsed`,`programTitleTheme`,`programColor`,`showOnPaymentScreen`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * A null field becomes SQL NULL. A non-null enum is stored as its name through the static
         * converters, and a UUID as text.
         */
        @Override
        public final void bind(SupportSQLiteStatement stmt, LoyaltySubscriptionEntity entity) {
            LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
            UUID uuid = entity.programUuid;
            String _tmp;
            // The UUID is stored in its 36-character hyphenated text form, so reads can rebuild it
            // with UUID.fromString.
            if (uuid != null) {
                _tmp = uuid.toString();
            } else {
                _tmp = null;
            }
            if (_tmp == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, _tmp);
            }
            if (entity.programNumber == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.programNumber);
            }
            if (entity.title == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.title);
            }
            if (entity.type == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, LoyaltySubscriptionDao.barcodeTypeToString(entity.type));
            }
            if (entity.status == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, LoyaltySubscriptionDao.statusToString(entity.status));
            }
            if (entity.iconPath == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.iconPath);
            }
            // lastUsed is a primitive long, so it is always bound as a number and never as NULL.
            stmt.bindLong(7, entity.lastUsed);
            if (entity.programTitleTheme == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, LoyaltySubscriptionDao.titleThemeToString(entity.programTitleTheme));
            }
            if (entity.programColor == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, entity.programColor);
            }
            // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and
            // false binds 0.
            stmt.bindLong(10, entity.showOnPaymentScreen ? 1 : 0);
        }
    }

    /**
     * Binds the same ten columns as InsertOrReplaceAdapter, but a conflict aborts the statement
     * and throws.
     */
    class InsertAdapter extends EntityInsertionAdapter<LoyaltySubscriptionEntity> {
        InsertAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // With OR ABORT, a constraint violation undoes only this statement and raises an
            // exception. In insertAll that exception skips setTransactionSuccessful, so the whole
            // transaction rolls back.
            return "INSERT OR ABORT INTO `LoyaltySubscriptionEntity` (`programUuid`,`programNumber`,`title`,`type`,`status`,`iconPath`,`lastUsed`,`programTitleTheme`,`programColor`,`showOnPaymentScreen`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, LoyaltySubscriptionEntity entity) {
            LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
            UUID uuid = entity.programUuid;
            String _tmp;
            if (uuid != null) {
                _tmp = uuid.toString();
            } else {
                _tmp = null;
            }
            if (_tmp == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, _tmp);
            }
            if (entity.programNumber == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.programNumber);
            }
            if (entity.title == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.title);
            }
            if (entity.type == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, LoyaltySubscriptionDao.barcodeTypeToString(entity.type));
            }
            if (entity.status == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, LoyaltySubscriptionDao.statusToString(entity.status));
            }
            if (entity.iconPath == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.iconPath);
            }
            stmt.bindLong(7, entity.lastUsed);
            if (entity.programTitleTheme == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, LoyaltySubscriptionDao.titleThemeToString(entity.programTitleTheme));
            }
            if (entity.programColor == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, entity.programColor);
            }
            stmt.bindLong(10, entity.showOnPaymentScreen ? 1 : 0);
        }
    }

    /**
     * Writes a LoyaltySubscriptionUpdate over the existing row. lastUsed is not in the SET list,
     * so an update keeps the stored value.
     */
    class UpdateAdapter extends EntityDeletionOrUpdateAdapter<LoyaltySubscriptionUpdate> {
        UpdateAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Ten parameters: nine SET values at 1 to 9 and the WHERE key at 10. The update
            // changes no row when no stored programUuid matches.
            return "UPDATE OR ABORT `LoyaltySubscriptionEntity` SET `programUuid` = ?,`programNumber` = ?,`title` = ?,`type` = ?,`status` = ?,`iconPath` = ?,`programTitleTheme` = ?,`programColor` = ?,`showOnPaymentScreen` = ? WHERE `programUuid` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, LoyaltySubscriptionUpdate entity) {
            LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
            UUID uuid = entity.programUuid;
            String _tmp;
            if (uuid != null) {
                _tmp = uuid.toString();
            } else {
                _tmp = null;
            }
            if (_tmp == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, _tmp);
            }
            if (entity.programNumber == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.programNumber);
            }
            if (entity.title == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.title);
            }
            if (entity.type == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, LoyaltySubscriptionDao.barcodeTypeToString(entity.type));
            }
            if (entity.status == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, LoyaltySubscriptionDao.statusToString(entity.status));
            }
            if (entity.iconPath == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.iconPath);
            }
            // From here the indexes are one lower than in the insert adapters because lastUsed is
            // skipped: programTitleTheme is 7, not 8.
            if (entity.programTitleTheme == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, LoyaltySubscriptionDao.titleThemeToString(entity.programTitleTheme));
            }
            if (entity.programColor == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, entity.programColor);
            }
            stmt.bindLong(9, entity.showOnPaymentScreen ? 1 : 0);
            // The programUuid is bound a second time as parameter 10 for the WHERE clause, so the
            // row is found by the same key it is set to.
            converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
            uuid = entity.programUuid;
            if (uuid != null) {
                _tmp = uuid.toString();
            } else {
                _tmp = null;
            }
            if (_tmp == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, _tmp);
            }
        }
    }

    /**
     * Updates only the usage time of one subscription, so changing its place in the lastUsed
     * ordering leaves its other columns untouched.
     */
    class UpdateLastUsedAdapter extends EntityDeletionOrUpdateAdapter<LoyaltySubscriptionLastUsedUpdate> {
        UpdateLastUsedAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Three parameters: the new programUuid at 1, lastUsed at 2 and the key at 3.
            return "UPDATE OR ABORT `LoyaltySubscriptionEntity` SET `programUuid` = ?,`lastUsed` = ? WHERE `programUuid` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, LoyaltySubscriptionLastUsedUpdate entity) {
            LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
            UUID uuid = entity.programUuid;
            String _tmp;
            if (uuid != null) {
                _tmp = uuid.toString();
            } else {
                _tmp = null;
            }
            if (_tmp == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, _tmp);
            }
            // lastUsed is bound as a raw long; getAll and getByType sort on it descending, so a
            // larger value puts the row first.
            stmt.bindLong(2, entity.lastUsed);
            // The same key is bound again at index 3 for WHERE; since parameters 1 and 3 are
            // equal, the row's programUuid stays unchanged.
            converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
            uuid = entity.programUuid;
            if (uuid != null) {
                _tmp = uuid.toString();
            } else {
                _tmp = null;
            }
            if (_tmp == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, _tmp);
            }
        }
    }

    /**
     * Creates each adapter and the delete statement once, so their compiled SQL is reused across
     * calls; all of them share the given database.
     */
    public LoyaltySubscriptionDao(RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new InsertOrReplaceAdapter(__db);
        this.insertAdapter = new InsertAdapter(__db);
        this.updateAdapter = new UpdateAdapter(__db);
        this.updateLastUsedAdapter = new UpdateLastUsedAdapter(__db);
        this.deleteStatement = new DeleteSubscriptionStatement(__db);
    }

    /**
     * Inserts or replaces one entity inside its own transaction. CoroutinesRoom.execute with true
     * runs the Callable on Room's transaction executor and resumes the continuation with Unit.
     */
    @Override
    public final Object insert(LoyaltySubscriptionEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // beginTransaction, setTransactionSuccessful and endTransaction must run in this
                // order. endTransaction in finally commits only when the success flag was set, so
                // an exception from insert rolls back.
                LoyaltySubscriptionDao.this.database.beginTransaction();
                try {
                    // The single-entity path uses the REPLACE adapter, so an entity that conflicts
                    // with a stored row overwrites it instead of failing.
                    LoyaltySubscriptionDao.this.insertOrReplaceAdapter.insert(entity);
                    LoyaltySubscriptionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoyaltySubscriptionDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction. With OR ABORT, one conflicting entity makes
     * insert throw, and the rows already written for earlier entities roll back with it. An empty
     * list writes nothing and still commits.
     */
    @Override
    public final Object insertAll(List<LoyaltySubscriptionEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                LoyaltySubscriptionDao.this.database.beginTransaction();
                try {
                    LoyaltySubscriptionDao.this.insertAdapter.insert(entities);
                    LoyaltySubscriptionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoyaltySubscriptionDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Applies each update to the row with the same programUuid inside one transaction. An entry
     * with no matching row changes nothing and raises no error.
     */
    @Override
    public final Object updateAll(List<LoyaltySubscriptionUpdate> updates, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                LoyaltySubscriptionDao.this.database.beginTransaction();
                try {
                    // handleMultiple runs the update once per element, in list order, so for two
                    // updates with the same key the later one wins. If one throws, every earlier
                    // update in this call is undone.
                    LoyaltySubscriptionDao.this.updateAdapter.handleMultiple(updates);
                    LoyaltySubscriptionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoyaltySubscriptionDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Changes lastUsed for one subscription, keyed by its programUuid, in a transaction of its
     * own.
     */
    @Override
    public final Object updateLastUsed(LoyaltySubscriptionLastUsedUpdate lastUsed, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                LoyaltySubscriptionDao.this.database.beginTransaction();
                try {
                    // handle runs the single UPDATE and its changed-row count is not used here, so
                    // a key that matches nothing completes without error.
                    LoyaltySubscriptionDao.this.updateLastUsedAdapter.handle(lastUsed);
                    LoyaltySubscriptionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoyaltySubscriptionDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the base implementation inside a single database transaction.
    @Override
    public final Object sync(List<LoyaltySubscriptionEntity> entities, List<LoyaltySubscriptionUpdate> updates,
            List<UUID> programUuids, Continuation<? super Unit> continuation) {
        // withTransaction opens a transaction, runs the base sync with a continuation bound to it,
        // and commits only if that call completes normally; an exception rolls back the writes
        // made inside it.
        return RoomDatabaseKt.withTransaction(this.database,
                transactionContinuation -> super.sync(entities, updates, programUuids, transactionContinuation),
                continuation);
    }

    /**
     * Deletes the row whose programUuid equals the argument. A null argument binds NULL, and
     * because = never matches NULL in SQL, no row is then deleted.
     */
    @Override
    public final Object deleteByUuid(UUID programUuid, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // acquire hands out the shared compiled statement, or a new one if that statement
                // is already in use, so it must be paired with the release in the finally block
                // below.
                SupportSQLiteStatement _stmt = LoyaltySubscriptionDao.this.deleteStatement.acquire();
                LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
                UUID uuid = programUuid;
                String _tmp;
                if (uuid != null) {
                    _tmp = uuid.toString();
                } else {
                    _tmp = null;
                }
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }
                // The argument is bound before the transaction starts; only the execution itself
                // runs inside it.
                LoyaltySubscriptionDao.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    LoyaltySubscriptionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoyaltySubscriptionDao.this.database.endTransaction();
                    // release runs after endTransaction, even on failure, so the shared statement
                    // is free for the next delete.
                    LoyaltySubscriptionDao.this.deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns every stored subscription as new entities, most recently used first: rows with
     * lastUsed 300, 100 and 200 come back as 300, 200, 100. An empty table gives an empty list.
     */
    @Override
    public final Object getAll(Continuation<? super List<LoyaltySubscriptionEntity>> continuation) {
        // The query has zero bound arguments; it comes from Room's pool and goes back to it
        // through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM LoyaltySubscriptionEntity\n        ORDER BY lastUsed DESC\n    ", 0);
        // false means the read runs without a transaction; the cancellation signal lets Room stop
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<LoyaltySubscriptionEntity>>() {
            @Override
            public final List<LoyaltySubscriptionEntity> call() throws Exception {
                // The query runs when the Callable runs, not when getAll is called; the false
                // argument means the cursor is not copied first.
                Cursor _cursor = DBUtil.query(LoyaltySubscriptionDao.this.database, _statement, false, null);
                List<LoyaltySubscriptionEntity> _result;
                try {
                    // Column indexes are looked up once by name before the loop;
                    // getColumnIndexOrThrow throws if a column is missing, before any row is read.
                    int _cursorIndexOfProgramUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "programUuid");
                    int _cursorIndexOfProgramNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "programNumber");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
                    int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
                    int _cursorIndexOfProgramTitleTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "programTitleTheme");
                    int _cursorIndexOfProgramColor = CursorUtil.getColumnIndexOrThrow(_cursor, "programColor");
                    int _cursorIndexOfShowOnPaymentScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnPaymentScreen");
                    // getCount only sizes the list up front; rows are still appended one at a time
                    // as the cursor advances.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpProgramUuid;
                        if (_cursor.isNull(_cursorIndexOfProgramUuid)) {
                            _tmpProgramUuid = null;
                        } else {
                            _tmpProgramUuid = _cursor.getString(_cursorIndexOfProgramUuid);
                        }
                        LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
                        // The stored text goes back through UUID.fromString, which throws
                        // IllegalArgumentException on text that is not a UUID and so fails the
                        // whole read.
                        UUID _tmpProgramUuid2 = _tmpProgramUuid != null ? UUID.fromString(_tmpProgramUuid) : null;
                        String _tmpProgramNumber = _cursor.isNull(_cursorIndexOfProgramNumber) ? null : _cursor.getString(_cursorIndexOfProgramNumber);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        // Enum columns go straight to the converters without an isNull check; the
                        // converters return null for a null string and throw on an unknown name.
                        LoyaltyProgramBarcodeTypeInfo _tmpType = LoyaltySubscriptionDao.stringToBarcodeType(_cursor.getString(_cursorIndexOfType));
                        LoyaltySubscriptionStatusInfo _tmpStatus = LoyaltySubscriptionDao.stringToStatus(_cursor.getString(_cursorIndexOfStatus));
                        String _tmpIconPath = _cursor.isNull(_cursorIndexOfIconPath) ? null : _cursor.getString(_cursorIndexOfIconPath);
                        long _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                        LoyaltyProgramTitleThemeInfo _tmpProgramTitleTheme = LoyaltySubscriptionDao.stringToTitleTheme(_cursor.getString(_cursorIndexOfProgramTitleTheme));
                        String _tmpProgramColor = _cursor.isNull(_cursorIndexOfProgramColor) ? null : _cursor.getString(_cursorIndexOfProgramColor);
                        // Any nonzero integer reads as true, matching the 1 or 0 that the adapters
                        // write.
                        boolean _tmpShowOnPaymentScreen = _cursor.getInt(_cursorIndexOfShowOnPaymentScreen) != 0;
                        _result.add(new LoyaltySubscriptionEntity(_tmpProgramUuid2, _tmpProgramNumber, _tmpTitle, _tmpType, _tmpStatus, _tmpIconPath, _tmpLastUsed, _tmpProgramTitleTheme, _tmpProgramColor, _tmpShowOnPaymentScreen));
                    }
                } finally {
                    // The cursor is closed and the query released even when building an entity
                    // throws, so neither is left open after a bad row.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Returns the rows with the given barcode type and showOnPaymentScreen flag, most recently
     * used first. Arguments are bound before the Callable is scheduled, so the query is complete
     * when it runs.
     */
    @Override
    protected final Object getByType(LoyaltyProgramBarcodeTypeInfo type, boolean showOnPaymentScreen, Continuation<? super List<LoyaltySubscriptionEntity>> continuation) {
        final LoyaltyProgramBarcodeTypeInfo loyaltyProgramBarcodeTypeInfo = type;
        // Two placeholders: the type name at 1 and the flag at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM LoyaltySubscriptionEntity\n        WHERE type=?\n        AND showOnPaymentScreen=?\n        ORDER BY lastUsed DESC\n    ", 2);
        // A null type binds NULL; since type=NULL is never true in SQL, the result is then an
        // empty list.
        if (loyaltyProgramBarcodeTypeInfo == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, barcodeTypeToString(loyaltyProgramBarcodeTypeInfo));
        }
        // Queries rows whose showOnPaymentScreen flag matches the argument.
        _statement.bindLong(2, showOnPaymentScreen ? 1L : 0L);
        // Follows the same read path as getAll: no transaction, cancellable, and the cursor is
        // mapped column by column into entities.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<LoyaltySubscriptionEntity>>() {
            @Override
            public final List<LoyaltySubscriptionEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(LoyaltySubscriptionDao.this.database, _statement, false, null);
                List<LoyaltySubscriptionEntity> _result;
                try {
                    int _cursorIndexOfProgramUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "programUuid");
                    int _cursorIndexOfProgramNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "programNumber");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
                    int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
                    int _cursorIndexOfProgramTitleTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "programTitleTheme");
                    int _cursorIndexOfProgramColor = CursorUtil.getColumnIndexOrThrow(_cursor, "programColor");
                    int _cursorIndexOfShowOnPaymentScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnPaymentScreen");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpProgramUuid;
                        if (_cursor.isNull(_cursorIndexOfProgramUuid)) {
                            _tmpProgramUuid = null;
                        } else {
                            _tmpProgramUuid = _cursor.getString(_cursorIndexOfProgramUuid);
                        }
                        LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
                        UUID _tmpProgramUuid2 = _tmpProgramUuid != null ? UUID.fromString(_tmpProgramUuid) : null;
                        String _tmpProgramNumber = _cursor.isNull(_cursorIndexOfProgramNumber) ? null : _cursor.getString(_cursorIndexOfProgramNumber);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        LoyaltyProgramBarcodeTypeInfo _tmpType = LoyaltySubscriptionDao.stringToBarcodeType(_cursor.getString(_cursorIndexOfType));
                        LoyaltySubscriptionStatusInfo _tmpStatus = LoyaltySubscriptionDao.stringToStatus(_cursor.getString(_cursorIndexOfStatus));
                        String _tmpIconPath = _cursor.isNull(_cursorIndexOfIconPath) ? null : _cursor.getString(_cursorIndexOfIconPath);
                        long _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                        LoyaltyProgramTitleThemeInfo _tmpProgramTitleTheme = LoyaltySubscriptionDao.stringToTitleTheme(_cursor.getString(_cursorIndexOfProgramTitleTheme));
                        String _tmpProgramColor = _cursor.isNull(_cursorIndexOfProgramColor) ? null : _cursor.getString(_cursorIndexOfProgramColor);
                        boolean _tmpShowOnPaymentScreen = _cursor.getInt(_cursorIndexOfShowOnPaymentScreen) != 0;
                        _result.add(new LoyaltySubscriptionEntity(_tmpProgramUuid2, _tmpProgramNumber, _tmpTitle, _tmpType, _tmpStatus, _tmpIconPath, _tmpLastUsed, _tmpProgramTitleTheme, _tmpProgramColor, _tmpShowOnPaymentScreen));
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                // The list holds only the filtered rows; an empty list means that no row matched
                // both conditions.
                return _result;
            }
        }, continuation);
    }

    /**
     * Deletes every row whose programUuid is not in the given list, in one transaction. The list
     * is iterated when the Callable runs, not when deleteAllExcept is called.
     */
    @Override
    public final Object deleteAllExcept(List<UUID> programUuids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The SQL is built on each call because the number of placeholders depends on the
                // list size.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("\n");
                _stringBuilder.append("        DELETE FROM LoyaltySubscriptionEntity");
                _stringBuilder.append("\n");
                _stringBuilder.append("        WHERE programUuid NOT IN (");
                // One placeholder per element: three UUIDs give NOT IN (?,?,?).
                StringUtil.appendPlaceholders(_stringBuilder, programUuids.size());
                _stringBuilder.append(")");
                _stringBuilder.append("\n");
                _stringBuilder.append("    ");
                // The statement is compiled new on each call and is not pooled like the shared
                // delete statement.
                SupportSQLiteStatement _stmt = LoyaltySubscriptionDao.this.database.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                // Bind indexes run from 1 in list order. A null element binds NULL, and a NULL
                // inside NOT IN makes the condition unknown for every row, so nothing is then
                // deleted.
                for (UUID _item : programUuids) {
                    LoyaltyConverters converter = LoyaltySubscriptionDao.this.__loyaltyConverters__converter;
                    String _tmp;
                    if (_item != null) {
                        _tmp = _item.toString();
                    } else {
                        _tmp = null;
                    }
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _tmp);
                    }
                    _argIndex++;
                }
                // As in deleteByUuid, binding happens first and only the execution runs inside the
                // transaction.
                LoyaltySubscriptionDao.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    LoyaltySubscriptionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoyaltySubscriptionDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Lists the type converter classes this DAO needs supplied from outside; it returns an empty
     * list, so it needs none.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Stores a barcode type by name. EAN_13 is the only constant mapped here, so any other
     * constant throws IllegalArgumentException; null passes through as null.
     */
    private static String barcodeTypeToString(LoyaltyProgramBarcodeTypeInfo _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case EAN_13:
                return "EAN_13";
            default:
                String _tmp = "Can't convert enum to string, unknown enum value: ";
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append(_tmp);
                _stringBuilder.append(_value);
                throw new IllegalArgumentException(_stringBuilder.toString());
        }
    }

    /**
     * Reverse of barcodeTypeToString: an exact, case-sensitive match on "EAN_13". "ean_13" or any
     * other text throws, and null returns null.
     */
    static LoyaltyProgramBarcodeTypeInfo stringToBarcodeType(String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "EAN_13":
                return LoyaltyProgramBarcodeTypeInfo.EAN_13;
            default:
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("Can't convert value to enum, unknown value: ");
                _stringBuilder.append(_value);
                throw new IllegalArgumentException(_stringBuilder.toString());
        }
    }

    /**
     * Reads a status name: "ACTIVE" and "INACTIVE" map to their constants. Anything else throws,
     * so an unexpected value in the table fails the whole getAll or getByType call.
     */
    static LoyaltySubscriptionStatusInfo stringToStatus(String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "INACTIVE":
                return LoyaltySubscriptionStatusInfo.INACTIVE;
            case "ACTIVE":
                return LoyaltySubscriptionStatusInfo.ACTIVE;
            default:
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("Can't convert value to enum, unknown value: ");
                _stringBuilder.append(_value);
                throw new IllegalArgumentException(_stringBuilder.toString());
        }
    }

    /**
     * Reads a title theme name, "DARK" or "LIGHT". Null gives null and any other text throws
     * IllegalArgumentException.
     */
    static LoyaltyProgramTitleThemeInfo stringToTitleTheme(String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "DARK":
                return LoyaltyProgramTitleThemeInfo.DARK;
            case "LIGHT":
                return LoyaltyProgramTitleThemeInfo.LIGHT;
            default:
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("Can't convert value to enum, unknown value: ");
                _stringBuilder.append(_value);
                throw new IllegalArgumentException(_stringBuilder.toString());
        }
    }

    /**
     * Writes a status as the exact name that stringToStatus accepts, so values round-trip; null
     * gives null.
     */
    static String statusToString(LoyaltySubscriptionStatusInfo _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case INACTIVE:
                return "INACTIVE";
            case ACTIVE:
                return "ACTIVE";
            default:
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("Can't convert enum to string, unknown enum value: ");
                _stringBuilder.append(_value);
                throw new IllegalArgumentException(_stringBuilder.toString());
        }
    }

    /**
     * Writes a title theme as "DARK" or "LIGHT", the names stringToTitleTheme reads back; null
     * gives null.
     */
    static String titleThemeToString(LoyaltyProgramTitleThemeInfo _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case DARK:
                return "DARK";
            case LIGHT:
                return "LIGHT";
            default:
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("Can't convert enum to string, unknown enum value: ");
                _stringBuilder.append(_value);
                throw new IllegalArgumentException(_stringBuilder.toString());
        }
    }
}
