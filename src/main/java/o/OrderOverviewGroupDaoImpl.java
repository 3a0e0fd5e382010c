/*
 * Stores order overview groups through an insert-or-replace adapter and reads them back as groups
 * paired with their entry lists: once as a suspending call, as paged sources ordered either by
 * creation time or by action-needed then sort date, or as a flow of the newest group. Each read
 * runs the group query and collects the distinct groupUuid strings into an ArrayMap. It then
 * rewinds the cursor, lets loadEntries fill that map's lists in batches of at most 999 keys, and
 * builds one wrapper per row. readEntry maps a single entry row by column position, so it depends
 * on the exact column order of the entry SELECT. Dates travel as epoch milliseconds, amounts and
 * UUIDs as text, and booleans as 0 or 1.
 */
package o;

import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.melrivel.scheme.sdk.model.OrderState;
import ch.melrivel.scheme.sdk.model.OrderType;
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType;
import ch.melrivel.scheme.sdk.model.TransactionSide;
import ch.melrivel.scheme.sdk.model.UofTransactionType;
import ch.melrivel.scheme.sdk.model.VoucherType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Room DAO for order overview groups; every read attaches the matching OrderOverviewEntryEntity rows by
 * loading them in a second query keyed on the group UUID string.
 */
public final class OrderOverviewGroupDaoImpl implements OrderOverviewGroupDao {
    private final RoomDatabase database;
    /**
     * Writes whole group rows with INSERT OR REPLACE, so a row that clashes on a unique key
     * replaces the stored one instead of failing the batch.
     */
    private final EntityInsertionAdapter<OrderOverviewGroupEntity> insertionAdapter;

    private final UuidConverter uuidConverter = new UuidConverter();
    private final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    private final BigDecimalConverter bigDecimalConverter = new BigDecimalConverter();

    public OrderOverviewGroupDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;

        this.insertionAdapter = new EntityInsertionAdapter<>(roomDatabase) {
            @Override
            public final String createQuery() {
                // The ten placeholders follow this column list, and bind below fills indexes 1 to
                // 10 in the same order.
                return "INSERT OR REPLACE INTO `OrderOverviewGroupEntity` (`groupUuid`,`ctlCreTs`,`totalAmount`,`totalAmountCurrency`,`initiatorAmount`,`initiatorAmountCurrency`,`isOutstanding`,`isActionNeeded`,`isBnplPurchase`,`sortDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, OrderOverviewGroupEntity value) {
                // The UUID is stored in its canonical text form, which is the same text the reads
                // pass to UUID.fromString and use as map keys in loadEntries.
                String uuidToString = value.groupUuid != null ? value.groupUuid.toString() : null;
                if (uuidToString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToString);
                }

                // Timestamps are stored as epoch milliseconds, and the reads turn them back with
                // new DateTime(long).
                Long dateTimeToLong = value.ctlCreTs != null ? value.ctlCreTs.getMillis() : null;
                if (dateTimeToLong == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateTimeToLong);
                }

                // The amount is stored as BigDecimal text, so the scale survives: 12.50 is written
                // as "12.50" and read back by new BigDecimal("12.50") with scale 2, not as a
                // rounded floating-point number.
                String bigDecimalToString = value.totalAmount != null ? value.totalAmount.toString() : null;
                if (bigDecimalToString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bigDecimalToString);
                }

                if (value.totalAmountCurrency == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.totalAmountCurrency);
                }

                String bigDecimalToString2 = value.initiatorAmount != null ? value.initiatorAmount.toString() : null;
                if (bigDecimalToString2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bigDecimalToString2);
                }

                if (value.initiatorAmountCurrency == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.initiatorAmountCurrency);
                }
                // Booleans are written as 1 or 0, and every read treats any non-zero integer as
                // true.
                statement.bindLong(7, value.isOutstanding ? 1L : 0L);
                statement.bindLong(8, value.isActionNeeded ? 1L : 0L);
                statement.bindLong(9, value.isBnplPurchase ? 1L : 0L);

                // The sort date takes the last index, 10, and uses the same millisecond encoding
                // as ctlCreTs.
                Long dateTimeToLong2 = value.sortDate != null ? value.sortDate.getMillis() : null;
                if (dateTimeToLong2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, dateTimeToLong2);
                }
            }
        };

        new DeleteAllGroupsStatement(roomDatabase);
    }

    @Override
    public final void insertGroups(List<OrderOverviewGroupEntity> list) {
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction. If any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object getGroupsByUuids(List<UUID> groupUuids, Continuation<? super List<OrderOverviewGroupWithEntriesEntity>> continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM OrderOverviewGroupEntity WHERE groupUuid IN (");
        int size = groupUuids.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");

        // SQLite bind indexes start at 1, not 0.
        int i = 1;

        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + size);
        for (UUID uuid : groupUuids) {
            // A null UUID binds SQL NULL, which never compares equal under IN, so it matches no
            // group.
            String uuidToString = uuid != null ? uuid.toString() : null;
            if (uuidToString == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, uuidToString);
            }

            i++;
        }
        // CoroutinesRoom.execute runs the callable inside a Room transaction and suspends the
        // caller until the list is ready. The cancellation signal lets the query be aborted when
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, true, DBUtil.createCancellationSignal(), new Callable<List<OrderOverviewGroupWithEntriesEntity>>() {
            @Override
            public List<OrderOverviewGroupWithEntriesEntity> call() throws Exception {
                // Both the group query and the entry query in loadEntries run inside this one
                // transaction, so they read the same state of the two tables.
                database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(database, acquire, true, null);
                    try {
                        // Columns are looked up by name because SELECT * fixes no column order; a
                        // missing column throws instead of reading the wrong field.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "groupUuid");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ctlCreTs");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "totalAmount");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "totalAmountCurrency");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "initiatorAmount");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "initiatorAmountCurrency");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isOutstanding");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isActionNeeded");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isBnplPurchase");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sortDate");

                        // Keys are group UUID strings, and each value starts empty and is filled
                        // in place by loadEntries.
                        ArrayMap<String, ArrayList<OrderOverviewEntryEntity>> arrayMap = new ArrayMap<>();
                        // The first pass only gathers keys. A UUID that appears on several rows is
                        // entered once, so loadEntries sees each group only once.
                        while (query.moveToNext()) {
                            String string = query.getString(columnIndexOrThrow);
                            if (((ArrayList) arrayMap.get(string)) == null) {
                                arrayMap.put(string, new ArrayList<>());
                            }
                        }
                        // Position -1 puts the cursor before the first row, so the second
                        // moveToNext loop starts again at row 0.
                        query.moveToPosition(-1);

                        // This must run before the second pass, because the wrappers built there
                        // hold these same list objects and get the entries only if they are
                        // already filled.
                        loadEntries(arrayMap);
                        ArrayList arrayList = new ArrayList(query.getCount());

                        while (query.moveToNext()) {

                            // Each nullable column is checked with isNull before conversion, so a
                            // NULL amount becomes null rather than a parse of missing text.
                            OrderOverviewGroupEntity entity = new OrderOverviewGroupEntity(query.isNull(columnIndexOrThrow) ? null : UUID.fromString(query.getString(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : new DateTime(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : new BigDecimal(query.getString(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : new BigDecimal(query.getString(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0, query.isNull(columnIndexOrThrow10) ? null : new DateTime(query.getLong(columnIndexOrThrow10)));
                            // The lookup uses the same string as the first pass, so rows with the
                            // same UUID share one entry list.
                            ArrayList arrayList2 = (ArrayList) arrayMap.get(query.getString(columnIndexOrThrow));
                            // A group whose key is not in the map gets a fresh empty list, so
                            // OrderOverviewGroupWithEntriesEntity never receives a null entry list.
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            arrayList.add(new OrderOverviewGroupWithEntriesEntity(entity, arrayList2));
                        }

                        // Success is marked only after every row is converted. Since the callable
                        // only reads, a rollback on an exception loses nothing.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                        // The query is executed once here, so it goes back to Room's pool as soon
                        // as the cursor is closed.
                        acquire.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, OrderOverviewGroupWithEntriesEntity> getGroupsPagedByCreated() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM OrderOverviewGroupEntity order by ctlCreTs DESC", 0);

        // LimitOffsetPagingSource applies LIMIT and OFFSET for each page and invalidates itself
        // when either named table changes. The entry table is listed too, so a changed entry also
        // refreshes the pages.
        return new LimitOffsetPagingSource<OrderOverviewGroupWithEntriesEntity>(acquire, this.database, "OrderOverviewEntryEntity", "OrderOverviewGroupEntity") {
            @Override
            public final List<OrderOverviewGroupWithEntriesEntity> convertRows(Cursor rows) {
                // The page is copied so that the two passes below can rewind and read it a second
                // time.
                Cursor cursor = readAll(rows);
                List<OrderOverviewGroupWithEntriesEntity> arrayList;

                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuid");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "ctlCreTs");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmountCurrency");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorAmount");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorAmountCurrency");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isOutstanding");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isActionNeeded");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isBnplPurchase");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
                // Uses the same two-pass grouping as getGroupsByUuids but covers only the rows of
                // this page, so entries are fetched just for the groups on it.
                ArrayMap arrayMap = new ArrayMap();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndexOrThrow);
                    if (((ArrayList) arrayMap.get(string)) == null) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);

                loadEntries((ArrayMap<String, ArrayList<OrderOverviewEntryEntity>>) arrayMap);
                arrayList = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    // readAll stored every value as text, so getLong and getInt here parse
                    // strings: a stored 1 comes back as "1" and then as the integer 1, which makes
                    // the boolean true.
                    OrderOverviewGroupEntity entity = new OrderOverviewGroupEntity(cursor.isNull(columnIndexOrThrow) ? null : UUID.fromString(cursor.getString(columnIndexOrThrow)), cursor.isNull(columnIndexOrThrow2) ? null : new DateTime(cursor.getLong(columnIndexOrThrow2)), cursor.isNull(columnIndexOrThrow3) ? null : new BigDecimal(cursor.getString(columnIndexOrThrow3)), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : new BigDecimal(cursor.getString(columnIndexOrThrow5)), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.getInt(columnIndexOrThrow9) != 0, cursor.isNull(columnIndexOrThrow10) ? null : new DateTime(cursor.getLong(columnIndexOrThrow10)));

                    ArrayList arrayList2 = (ArrayList) arrayMap.get(cursor.getString(columnIndexOrThrow));
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    arrayList.add(new OrderOverviewGroupWithEntriesEntity(entity, arrayList2));
                }
                return arrayList;
            }
        };
    }

    @Override
    public final PagingSource<Integer, OrderOverviewGroupWithEntriesEntity> getGroupsPagedByActionNeeded() {
        // NULL sorts below every value in SQLite, so DESC puts action-needed groups first, then
        // newer sort dates, and null dates last. For rows (1, t=5), (0, t=9) and (1, t=7), the
        // order is (1,7), (1,5), (0,9).
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                "SELECT * FROM OrderOverviewGroupEntity order by isActionNeeded DESC, sortDate DESC", 0);

        // The conversion below repeats the by-created source and differs only in the query it
        // pages over.
        return new LimitOffsetPagingSource<OrderOverviewGroupWithEntriesEntity>(acquire, this.database, "OrderOverviewEntryEntity", "OrderOverviewGroupEntity") {
            @Override
            public final List<OrderOverviewGroupWithEntriesEntity> convertRows(Cursor rows) {
                Cursor cursor = readAll(rows);
                List<OrderOverviewGroupWithEntriesEntity> arrayList;

                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuid");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "ctlCreTs");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmountCurrency");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorAmount");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorAmountCurrency");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isOutstanding");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isActionNeeded");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isBnplPurchase");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
                ArrayMap arrayMap = new ArrayMap();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndexOrThrow);
                    if (((ArrayList) arrayMap.get(string)) == null) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);

                // The map holds at most one key per group on the page, and this fills those lists
                // before the wrappers are built.
                loadEntries((ArrayMap<String, ArrayList<OrderOverviewEntryEntity>>) arrayMap);
                arrayList = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    OrderOverviewGroupEntity entity = new OrderOverviewGroupEntity(cursor.isNull(columnIndexOrThrow) ? null : UUID.fromString(cursor.getString(columnIndexOrThrow)), cursor.isNull(columnIndexOrThrow2) ? null : new DateTime(cursor.getLong(columnIndexOrThrow2)), cursor.isNull(columnIndexOrThrow3) ? null : new BigDecimal(cursor.getString(columnIndexOrThrow3)), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : new BigDecimal(cursor.getString(columnIndexOrThrow5)), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.getInt(columnIndexOrThrow9) != 0, cursor.isNull(columnIndexOrThrow10) ? null : new DateTime(cursor.getLong(columnIndexOrThrow10)));

                    ArrayList arrayList2 = (ArrayList) arrayMap.get(cursor.getString(columnIndexOrThrow));
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    arrayList.add(new OrderOverviewGroupWithEntriesEntity(entity, arrayList2));
                }
                return arrayList;
            }
        };
    }

    @Override
    public final Flow<OrderOverviewGroupWithEntriesEntity> getLatestGroupFlow() {
        // LIMIT 1 leaves at most one row, the group with the largest sortDate.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM OrderOverviewGroupEntity order by sortDate DESC LIMIT 1", 0);

        // createFlow runs the callable inside a transaction and runs it again whenever either
        // named table changes. Each run emits the current newest group.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"OrderOverviewEntryEntity", "OrderOverviewGroupEntity"}, new Callable<OrderOverviewGroupWithEntriesEntity>() {

            @Override
            public OrderOverviewGroupWithEntriesEntity call() throws Exception {
                database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(database, acquire, true, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "groupUuid");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ctlCreTs");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "totalAmount");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "totalAmountCurrency");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "initiatorAmount");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "initiatorAmountCurrency");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isOutstanding");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isActionNeeded");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isBnplPurchase");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sortDate");

                        ArrayMap<String, ArrayList<OrderOverviewEntryEntity>> arrayMap = new ArrayMap<>();
                        while (query.moveToNext()) {
                            String string = query.getString(columnIndexOrThrow);
                            if (((ArrayList) arrayMap.get(string)) == null) {
                                arrayMap.put(string, new ArrayList<>());
                            }
                        }
                        // Rewinding is still needed even for a single row, because moveToFirst
                        // below has to read the same row that the first pass used.
                        query.moveToPosition(-1);

                        loadEntries(arrayMap);
                        OrderOverviewGroupWithEntriesEntity orderOverviewGroup;
                        // moveToFirst returns false on an empty table, so the flow then emits null
                        // instead of a group.
                        if (query.moveToFirst()) {
                            OrderOverviewGroupEntity entity = new OrderOverviewGroupEntity(query.isNull(columnIndexOrThrow) ? null : UUID.fromString(query.getString(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : new DateTime(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : new BigDecimal(query.getString(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : new BigDecimal(query.getString(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0, query.isNull(columnIndexOrThrow10) ? null : new DateTime(query.getLong(columnIndexOrThrow10)));

                            ArrayList arrayList = (ArrayList) arrayMap.get(query.getString(columnIndexOrThrow));
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            orderOverviewGroup = new OrderOverviewGroupWithEntriesEntity(entity, arrayList);
                        } else {
                            orderOverviewGroup = null;
                        }
                        database.setTransactionSuccessful();

                        return orderOverviewGroup;
                    } finally {
                        query.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The query is reused for every emission of the flow, so it is only released with the callable
            @Override
            protected final void finalize() {
                acquire.release();
            }
        });
    }

    /** The rows as a cursor that can be read twice (Room's paging cursor only moves forward), each value as text. */
    private static Cursor readAll(Cursor cursor) {
        // The copy keeps the source column names, so the getColumnIndexOrThrow lookups in
        // convertRows still resolve.
        MatrixCursor rows = new MatrixCursor(cursor.getColumnNames());
        while (cursor.moveToNext()) {
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // Each value is copied as text and NULL stays null, so the isNull checks in the
                // callers behave as they would on the source cursor.
                row[i] = cursor.isNull(i) ? null : cursor.getString(i);
            }
            rows.addRow(row);
        }
        return rows;
    }

    /**
     * Declares that this DAO needs no type converters supplied by Room.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Appends to each list in the map the entry rows whose orderGroupUuid equals that list's key.
     * Keys are never added or removed, and lists are appended to, not cleared.
     */
    private void loadEntries(final ArrayMap<String, ArrayList<OrderOverviewEntryEntity>> arrayMap) {
        // 999 is SQLite's long-standing default limit on bound parameters per statement, and each
        // key takes one parameter.
        int ROOM_DEFAULT_BATCH_SIZE = 999;
        ArrayMap<String, ArrayList<OrderOverviewEntryEntity>> batchMap = arrayMap;
        Set<String> keySet;
        // Maps larger than the batch size are split and loaded recursively; the remainder is loaded below
        while (true) {
            keySet = batchMap.keySet();
            if (keySet.isEmpty()) {
                return;
            }
            // Up to 999 keys fit in one query, so the loop stops and the code below loads them.
            if (batchMap.size() <= ROOM_DEFAULT_BATCH_SIZE) {
                break;
            }
            // For example, 2,500 keys are handled as two chunks of 999, loaded recursively, and
            // the remaining 502 become batchMap. The next turn of the loop then breaks out to load
            // them.
            ArrayMap<String, ArrayList<OrderOverviewEntryEntity>> arrayMap2 = new ArrayMap<>(ROOM_DEFAULT_BATCH_SIZE);
            int size = batchMap.size();
            int i = 0;
            int count = 0;
            while (i < size) {
                // The chunk holds the same list objects as the caller's map, so filling the chunk
                // fills the caller's lists.
                arrayMap2.put(batchMap.keyAt(i), batchMap.valueAt(i));
                i++;
                if (++count == ROOM_DEFAULT_BATCH_SIZE) {
                    loadEntries(arrayMap2);
                    arrayMap2 = new ArrayMap<>(ROOM_DEFAULT_BATCH_SIZE);
                    count = 0;
                }
            }
            // When the key count is an exact multiple of 999, for example 1,998, every chunk is
            // already loaded and count is 0.
            if (count <= 0) {
                return;
            }
            batchMap = arrayMap2;
        }

        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // This column order is a contract with readEntry, which reads by position: orderUuid at 0,
        // p2pDisplayName at 1, core fields at 2 to 32, and local fields at 33 to 36.
        newStringBuilder.append("SELECT `orderUuid`,`p2pDisplayName`,`failureReason`,`currency`,`merchantName`,`merchantBranchName`,`merchantTransactionReference`,`p2pHasPicture`,`p2pSenderMobileNr`,`p2pRecipientMobileNr`,`p2pInitiateMessage`,`p2pReplyMessage`,`p2pOrderWasResent`,`merchantConfirmation`,`p2pHasGiftWrapping`,`p2pGiftIsUnboxed`,`ctlCreTs`,`ctlModTs`,`sndPhaseTs`,`discount`,`merchantLogoUuid`,`voucherType`,`orderType`,`orderState`,`uofTransactionType`,`authorizedAmount`,`paidAmount`,`requestedAmount`,`transactionSide`,`paymentAuthorizationType`,`orderGroupUuid`,`creditProviderName`,`bnplPurchaseOrderUuid`,`isOutstanding`,`isPartOfGroup`,`isActionNeeded`,`sortDate` FROM `OrderOverviewEntryEntity` WHERE `orderGroupUuid` IN (");
        int size2 = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        newStringBuilder.append(")");

        // The query takes one bound argument per key in this batch.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
        int argIndex = 1;
        for (String groupUuid : keySet) {
            if (groupUuid == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, groupUuid);
            }
            argIndex++;
        }

        // No transaction is opened here; callers that need the group and entry reads to match open
        // one around this call.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // If the column is missing, getColumnIndex returns -1, nothing is attached, and every
            // list stays as it was.
            int columnIndex = CursorUtil.getColumnIndex(query, "orderGroupUuid");
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    // Matching is exact on the stored text, and an entry whose group key is not in
                    // this batch is skipped.
                    ArrayList arrayList = (ArrayList) batchMap.get(query.getString(columnIndex));
                    if (arrayList != null) {
                        OrderOverviewEntryEntity orderOverviewEntry = readEntry(query);
                        arrayList.add(orderOverviewEntry);
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * One entry row, its columns in the order of the entry SELECT list (loadEntries,
     * dao.OrderOverviewEntryDao_Impl.findByOrderUuid).
     */
    public static OrderOverviewEntryEntity readEntry(Cursor query) {
        // Values are read by index, not by name, so any caller's SELECT has to list the columns in
        // the same order as loadEntries.
        UUID orderUuid = query.isNull(0) ? null : UUID.fromString(query.getString(0));
        String p2pDisplayName = query.isNull(1) ? null : query.getString(1);
        OrderOverviewDBModelCoreFields orderOverviewEntryData = null;
        OrderOverviewDBModelLocalFields orderOverviewIcon = null;

        // The core-fields object is built only when at least one of columns 2 to 32 is non-null.
        // An entry with all of them NULL gets null here instead of an object full of nulls.
        if (!query.isNull(2) || !query.isNull(3) || !query.isNull(4) || !query.isNull(5) || !query.isNull(6) || !query.isNull(7) || !query.isNull(8) || !query.isNull(9) || !query.isNull(10) || !query.isNull(11) || !query.isNull(12) || !query.isNull(13) || !query.isNull(14) || !query.isNull(15) || !query.isNull(16) || !query.isNull(17) || !query.isNull(18) || !query.isNull(19) || !query.isNull(20) || !query.isNull(21) || !query.isNull(22) || !query.isNull(23) || !query.isNull(24) || !query.isNull(25) || !query.isNull(26) || !query.isNull(27) || !query.isNull(28) || !query.isNull(29) || !query.isNull(30) || !query.isNull(31) || !query.isNull(32)) {
            String failureReason = query.isNull(2) ? null : query.getString(2);
            String currency = query.isNull(3) ? null : query.getString(3);
            String merchantName = query.isNull(4) ? null : query.getString(4);
            String merchantBranchName = query.isNull(5) ? null : query.getString(5);
            String merchantTransactionReference = query.isNull(6) ? null : query.getString(6);
            Integer hasPictureValue = query.isNull(7) ? null : Integer.valueOf(query.getInt(7));
            // A nullable boolean stays three-valued: NULL gives null, 0 gives false, and any other
            // integer gives true.
            Boolean p2pHasPicture = hasPictureValue == null ? null : hasPictureValue.intValue() != 0;


            String p2pSenderMobileNr = query.isNull(8) ? null : query.getString(8);
            String p2pRecipientMobileNr = query.isNull(9) ? null : query.getString(9);
            String p2pInitiateMessage = query.isNull(10) ? null : query.getString(10);
            String p2pReplyMessage = query.isNull(11) ? null : query.getString(11);
            Integer wasResentValue = query.isNull(12) ? null : Integer.valueOf(query.getInt(12));
            Boolean p2pOrderWasResent = wasResentValue == null ? null : wasResentValue.intValue() != 0;
            Integer confirmationValue = query.isNull(13) ? null : Integer.valueOf(query.getInt(13));
            Boolean merchantConfirmation = confirmationValue == null ? null : confirmationValue.intValue() != 0;
            Integer giftWrappingValue = query.isNull(14) ? null : Integer.valueOf(query.getInt(14));
            Boolean p2pHasGiftWrapping = giftWrappingValue == null ? null : giftWrappingValue.intValue() != 0;
            Integer giftUnboxedValue = query.isNull(15) ? null : Integer.valueOf(query.getInt(15));
            Boolean p2pGiftIsUnboxed = giftUnboxedValue == null ? null : giftUnboxedValue.intValue() != 0;

            // The constructor arguments follow columns 16 to 32 in order: three timestamps,
            // discount, logo UUID, five enum values, three amounts, two more enum values, two
            // UUIDs and the credit provider name.
            orderOverviewEntryData = new OrderOverviewDBModelCoreFields(failureReason, currency, merchantName, merchantBranchName, merchantTransactionReference, p2pHasPicture, p2pSenderMobileNr, p2pRecipientMobileNr, p2pInitiateMessage, p2pReplyMessage, p2pOrderWasResent, merchantConfirmation, p2pHasGiftWrapping, p2pGiftIsUnboxed, query.isNull(16) ? null : new DateTime(query.getLong(16)), query.isNull(17) ? null : new DateTime(query.getLong(17)), query.isNull(18) ? null : new DateTime(query.getLong(18)), query.isNull(19) ? null : new BigDecimal(query.getString(19)), query.isNull(20) ? null : UUID.fromString(query.getString(20)), VoucherType.fromValue(query.isNull(21) ? null : query.getString(21)), OrderType.fromValue(query.isNull(22) ? null : query.getString(22)), OrderState.fromValue(query.isNull(23) ? null : query.getString(23)), UofTransactionType.fromValue(query.isNull(24) ? null : query.getString(24)), query.isNull(25) ? null : new BigDecimal(query.getString(25)), query.isNull(26) ? null : new BigDecimal(query.getString(26)), query.isNull(27) ? null : new BigDecimal(query.getString(27)), TransactionSide.fromValue(query.isNull(28) ? null : query.getString(28)), PaymentAuthorizationType.fromValue(query.isNull(29) ? null : query.getString(29)), query.isNull(30) ? null : UUID.fromString(query.getString(30)), query.isNull(31) ? null : query.getString(31), query.isNull(32) ? null : UUID.fromString(query.getString(32)));
        }

        // As with the core fields, the local-fields object exists only when at least one of
        // columns 33 to 36 is non-null.
        if (!query.isNull(33) || !query.isNull(34) || !query.isNull(35) || !query.isNull(36)) {
            Integer outstandingValue = query.isNull(33) ? null : Integer.valueOf(query.getInt(33));

            Integer actionNeededValue = query.isNull(35) ? null : Integer.valueOf(query.getInt(35));
            // Column 34 goes straight through getInt as a plain boolean, while columns 33 and 35
            // keep null as a third value.
            orderOverviewIcon = new OrderOverviewDBModelLocalFields(outstandingValue == null ? null : outstandingValue.intValue() != 0, query.getInt(34) != 0, actionNeededValue == null ? null : actionNeededValue.intValue() != 0, query.isNull(36) ? null : new DateTime(query.getLong(36)));
        }

        // Either embedded part may be null, according to the two all-NULL checks above.
        return new OrderOverviewEntryEntity(orderUuid, orderOverviewEntryData, orderOverviewIcon, p2pDisplayName);
    }

}
