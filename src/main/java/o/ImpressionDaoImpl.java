/*
 * Room-backed ImpressionDao that stores impression entries in the SpotlightImpressionEntry table.
 * Each write goes through the insertion or deletion adapter inside its own transaction, which
 * CoroutinesRoom runs as a suspending call. getOldest builds its query per call and maps cursor
 * rows to ImpressionEntry objects. popOldest runs the inherited logic inside a single Room
 * transaction.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImpressionDaoImpl extends ImpressionDao {
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<ImpressionEntry> deleteAdapter;
    private final EntityInsertionAdapter<ImpressionEntry> insertAdapter;

    public ImpressionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Both adapters are bound to the same database, so their statements take part in the
        // transactions this class opens.
        this.insertAdapter = new ImpressionInsertAdapter(roomDatabase);
        this.deleteAdapter = new ImpressionDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object insert(ImpressionEntry impressionEntry, Continuation<? super Unit> continuation) {
        // The true argument runs the callable in a transaction context. If insert throws before
        // setTransactionSuccessful, endTransaction in the finally block rolls the write back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ImpressionDaoImpl.this.database.beginTransaction();
                try {
                    ImpressionDaoImpl.this.insertAdapter.insert(impressionEntry);
                    ImpressionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImpressionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(List<ImpressionEntry> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ImpressionDaoImpl.this.database.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure on any entry
                    // leaves none of them stored. An empty list commits an empty transaction.
                    ImpressionDaoImpl.this.insertAdapter.insert(list);
                    ImpressionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImpressionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(List<ImpressionEntry> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ImpressionDaoImpl.this.database.beginTransaction();
                try {
                    // Rows are matched by timestamp alone, so every stored row sharing a listed
                    // entry's timestamp is deleted.
                    ImpressionDaoImpl.this.deleteAdapter.handleMultiple(list);
                    ImpressionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImpressionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object popOldest(int i, Continuation<? super List<ImpressionEntry>> continuation) {
        // Everything the inherited popOldest does through this DAO runs inside one withTransaction
        // block and commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> super.popOldest(i, transactionContinuation), continuation);
    }

    @Override
    public final Object getOldest(int i, Continuation<? super List<ImpressionEntry>> continuation) {
        // The 1 is the number of bind arguments. With i = 3 the three earliest timestamps come
        // back in ascending order. i = 0 yields an empty list, and SQLite treats a negative LIMIT
        // as no limit.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SpotlightImpressionEntry ORDER BY timestamp ASC LIMIT ?", 1);
        acquire.bindLong(1, i);
        // This read runs outside a transaction. The cancellation signal lets coroutine
        // cancellation abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ImpressionEntry>>() {
            @Override
            public final List<ImpressionEntry> call() throws Exception {
                Cursor query = DBUtil.query(ImpressionDaoImpl.this.database, acquire, false, null);
                try {
                    // Column indexes are resolved by name once before the loop, and the call
                    // throws if a column is missing.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "messageTypeId");
                    List<ImpressionEntry> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long timestamp = query.getLong(columnIndexOrThrow);
                        // SQL NULL in id or messageTypeId becomes a null field on the entry rather
                        // than an empty string.
                        String id = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String messageTypeId = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        arrayList.add(new ImpressionEntry(timestamp, id, messageTypeId));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping throws,
                    // so the acquired query must not be used after this call.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * This DAO reports no entity classes.
     */
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}
