/*
 * Writes order overview entries into the OrderOverviewEntryEntity table and reads them back by
 * order id, newest first, as a live count, or by bnplPurchaseOrderUuid. Writes bind the entity's
 * top-level, core and local fields to 37 positional placeholders through three null-aware helpers.
 * A null core or local group is written as NULL columns. Every read uses the same column list and
 * hands each cursor row to OrderOverviewGroupDaoImpl.readEntry. The two blocking reads release
 * their query when done, while the two flows keep theirs until their callable is finalized.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import o.OrderOverviewDBModelCoreFields;
import o.OrderOverviewDBModelLocalFields;
import o.OrderOverviewEntryEntity;
import o.OrderOverviewGroupDaoImpl;

/**
 * The implementation Room builds for OrderOverviewEntryDao (not in the tree): entries are written with
 * INSERT OR REPLACE in the column order of the entity table, in one transaction; it needs no type
 * converter. Values are stored as OrderOverviewGroupDaoImpl reads them back (UUIDs and amounts as text,
 * times as epoch milliseconds, enums as their wire values, flags as 1 or 0).
 */
public final class OrderOverviewEntryDao_Impl implements OrderOverviewEntryDao {
    private final RoomDatabase database;

    /**
     * Compiles createQuery for each insert call and runs bind for every entity before executing
     * the statement.
     */
    private final EntityInsertionAdapter<OrderOverviewEntryEntity> insertionAdapter;

    public OrderOverviewEntryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<>(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on the primary or a
                // unique key replaces it instead of failing. The placeholders are filled by
                // position, so bind's indexes must follow this column list; the SELECTs below
                // repeat the same order.
                return "INSERT OR REPLACE INTO `OrderOverviewEntryEntity` (`orderUuid`,`p2pDisplayName`,`failureReason`,`currency`,`merchantName`,`merchantBranchName`,`merchantTransactionReference`,`p2pHasPicture`,`p2pSenderMobileNr`,`p2pRecipientMobileNr`,`p2pInitiateMessage`,`p2pReplyMessage`,`p2pOrderWasResent`,`merchantConfirmation`,`p2pHasGiftWrapping`,`p2pGiftIsUnboxed`,`ctlCreTs`,`ctlModTs`,`sndPhaseTs`,`discount`,`merchantLogoUuid`,`voucherType`,`orderType`,`orderState`,`uofTransactionType`,`authorizedAmount`,`paidAmount`,`requestedAmount`,`transactionSide`,`paymentAuthorizationType`,`orderGroupUuid`,`creditProviderName`,`bnplPurchaseOrderUuid`,`isOutstanding`,`isPartOfGroup`,`isActionNeeded`,`sortDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, OrderOverviewEntryEntity value) {
                // The UUID is stored as its toString text, the form findByOrderUuid binds, so
                // lookups match.
                bindText(statement, 1, value.getOrderUuid());
                bindText(statement, 2, value.getP2pDisplayName());
                // The core fields fill columns 3 to 33.
                OrderOverviewDBModelCoreFields core = value.getCoreFields();
                if (core != null) {
                    bindText(statement, 3, core.getFailureReason());
                    bindText(statement, 4, core.getCurrency());
                    bindText(statement, 5, core.getMerchantName());
                    bindText(statement, 6, core.getMerchantBranchName());
                    bindText(statement, 7, core.getMerchantTransactionReference());
                    bindFlag(statement, 8, core.getP2pHasPicture());
                    bindText(statement, 9, core.getP2pSenderMobileNr());
                    bindText(statement, 10, core.getP2pRecipientMobileNr());
                    bindText(statement, 11, core.getP2pInitiateMessage());
                    bindText(statement, 12, core.getP2pReplyMessage());
                    bindFlag(statement, 13, core.getP2pOrderWasResent());
                    bindFlag(statement, 14, core.getMerchantConfirmation());
                    bindFlag(statement, 15, core.getP2pHasGiftWrapping());
                    bindFlag(statement, 16, core.getP2pGiftIsUnboxed());
                    bindTime(statement, 17, core.getCtlCreTs());
                    bindTime(statement, 18, core.getCtlModTs());
                    bindTime(statement, 19, core.getSndPhaseTs());
                    bindText(statement, 20, core.getDiscount());
                    bindText(statement, 21, core.getMerchantLogoUuid());
                    // A null enum becomes NULL; otherwise its getValue() text is stored.
                    bindText(statement, 22, core.getVoucherType() == null ? null : core.getVoucherType().getValue());
                    bindText(statement, 23, core.getOrderType() == null ? null : core.getOrderType().getValue());
                    bindText(statement, 24, core.getOrderState() == null ? null : core.getOrderState().getValue());
                    bindText(statement, 25, core.getUofTransactionType() == null ? null : core.getUofTransactionType().getValue());
                    bindText(statement, 26, core.getAuthorizedAmount());
                    bindText(statement, 27, core.getPaidAmount());
                    bindText(statement, 28, core.getRequestedAmount());
                    bindText(statement, 29, core.getTransactionSide() == null ? null : core.getTransactionSide().getValue());
                    bindText(statement, 30, core.getPaymentAuthorizationType() == null ? null : core.getPaymentAuthorizationType().getValue());
                    bindText(statement, 31, core.getOrderGroupUuid());
                    bindText(statement, 32, core.getCreditProviderName());
                    bindText(statement, 33, core.getBnplPurchaseOrderUuid());
                } else {
                    // Every position is bound for every entity. The adapter reuses one statement
                    // across a batch, and a position left unbound would keep the previous entity's
                    // value.
                    for (int index = 3; index <= 33; index++) {
                        statement.bindNull(index);
                    }
                }
                OrderOverviewDBModelLocalFields local = value.getLocalFields();
                if (local != null) {
                    bindFlag(statement, 34, local.isOutstanding());
                    // isPartOfGroup is a primitive boolean, so it is never NULL while local fields
                    // exist; the other local flags are nullable.
                    statement.bindLong(35, local.isPartOfGroup() ? 1L : 0L);
                    bindFlag(statement, 36, local.isActionNeeded());
                    bindTime(statement, 37, local.getSortDate());
                } else {
                    // A null local group leaves columns 34 to 37 NULL, sortDate included.
                    for (int index = 34; index <= 37; index++) {
                        statement.bindNull(index);
                    }
                }
            }
        };
    }

    /**
     * Takes Object, so UUIDs, amounts and strings share one path through toString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    /**
     * Keeps a third state besides 1 and 0: NULL for an unknown flag.
     */
    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1L : 0L);
        }
    }

    /**
     * Only the instant is kept; the DateTime's time zone is not stored.
     */
    private static void bindTime(SupportSQLiteStatement statement, int index, org.joda.time.DateTime value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.getMillis());
        }
    }

    @Override
    public final void updateTransactions(List<OrderOverviewEntryEntity> entries) {
        // A blocking write; Room's check fails when it is called from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // All entries go in one transaction. If any insert throws, endTransaction runs without
        // setTransactionSuccessful and every insert of this call is rolled back. Rows not in the
        // list stay untouched, and an empty list changes nothing.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final OrderOverviewEntryEntity findByOrderUuid(UUID orderUuid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `orderUuid`,`p2pDisplayName`,`failureReason`,`currency`,`merchantName`,`merchantBranchName`,`merchantTransactionReference`,`p2pHasPicture`,`p2pSenderMobileNr`,`p2pRecipientMobileNr`,`p2pInitiateMessage`,`p2pReplyMessage`,`p2pOrderWasResent`,`merchantConfirmation`,`p2pHasGiftWrapping`,`p2pGiftIsUnboxed`,`ctlCreTs`,`ctlModTs`,`sndPhaseTs`,`discount`,`merchantLogoUuid`,`voucherType`,`orderType`,`orderState`,`uofTransactionType`,`authorizedAmount`,`paidAmount`,`requestedAmount`,`transactionSide`,`paymentAuthorizationType`,`orderGroupUuid`,`creditProviderName`,`bnplPurchaseOrderUuid`,`isOutstanding`,`isPartOfGroup`,`isActionNeeded`,`sortDate` FROM `OrderOverviewEntryEntity` WHERE `orderUuid` = ?", 1);
        // A null id binds NULL, and = NULL matches no row in SQL, so the result is null.
        if (orderUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orderUuid.toString());
        }
        this.database.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Only the first matching row is read; no match gives null.
            return cursor.moveToFirst() ? OrderOverviewGroupDaoImpl.readEntry(cursor) : null;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading throws;
            // the query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<OrderOverviewEntryEntity> getTransactions(int limit) {
        // Newest first by sortDate, stored as milliseconds, so numeric order is time order. SQLite
        // sorts NULL below every value, so rows without a sortDate come last, and a negative limit
        // means no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `orderUuid`,`p2pDisplayName`,`failureReason`,`currency`,`merchantName`,`merchantBranchName`,`merchantTransactionReference`,`p2pHasPicture`,`p2pSenderMobileNr`,`p2pRecipientMobileNr`,`p2pInitiateMessage`,`p2pReplyMessage`,`p2pOrderWasResent`,`merchantConfirmation`,`p2pHasGiftWrapping`,`p2pGiftIsUnboxed`,`ctlCreTs`,`ctlModTs`,`sndPhaseTs`,`discount`,`merchantLogoUuid`,`voucherType`,`orderType`,`orderState`,`uofTransactionType`,`authorizedAmount`,`paidAmount`,`requestedAmount`,`transactionSide`,`paymentAuthorizationType`,`orderGroupUuid`,`creditProviderName`,`bnplPurchaseOrderUuid`,`isOutstanding`,`isPartOfGroup`,`isActionNeeded`,`sortDate` FROM `OrderOverviewEntryEntity` ORDER BY `sortDate` DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        try {
            // readEntries closes the cursor; the query is released here.
            return readEntries(query);
        } finally {
            query.release();
        }
    }

    @Override
    public final Flow<Integer> countTransactions() {
        // The query is kept for as long as the flow's callable lives, because each emission runs
        // it again, and it is released only when that callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `OrderOverviewEntryEntity`", 0);
        // Room's invalidation tracker reruns the callable whenever the named table changes, so
        // collectors get a fresh count after each write.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"OrderOverviewEntryEntity"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // COUNT(*) always yields one row; 0 is only a fallback.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Flow<List<OrderOverviewEntryEntity>> getTransactionsFor(UUID orderUuid) {
        // Matches on bnplPurchaseOrderUuid, not on orderUuid: the rows returned are those pointing
        // at the given order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `orderUuid`,`p2pDisplayName`,`failureReason`,`currency`,`merchantName`,`merchantBranchName`,`merchantTransactionReference`,`p2pHasPicture`,`p2pSenderMobileNr`,`p2pRecipientMobileNr`,`p2pInitiateMessage`,`p2pReplyMessage`,`p2pOrderWasResent`,`merchantConfirmation`,`p2pHasGiftWrapping`,`p2pGiftIsUnboxed`,`ctlCreTs`,`ctlModTs`,`sndPhaseTs`,`discount`,`merchantLogoUuid`,`voucherType`,`orderType`,`orderState`,`uofTransactionType`,`authorizedAmount`,`paidAmount`,`requestedAmount`,`transactionSide`,`paymentAuthorizationType`,`orderGroupUuid`,`creditProviderName`,`bnplPurchaseOrderUuid`,`isOutstanding`,`isPartOfGroup`,`isActionNeeded`,`sortDate` FROM `OrderOverviewEntryEntity` WHERE `bnplPurchaseOrderUuid` = ?", 1);
        // A null id binds NULL, which matches nothing, so the flow emits empty lists.
        if (orderUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orderUuid.toString());
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"OrderOverviewEntryEntity"}, new Callable<List<OrderOverviewEntryEntity>>() {
            @Override
            public List<OrderOverviewEntryEntity> call() {
                return readEntries(query);
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Closes its cursor but leaves the query to the caller: getTransactions releases it at once,
     * the flow only when its callable is finalized.
     */
    private List<OrderOverviewEntryEntity> readEntries(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Sized to the row count up front; rows are added in the query's order.
            List<OrderOverviewEntryEntity> entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                entries.add(OrderOverviewGroupDaoImpl.readEntry(cursor));
            }
            return entries;
        } finally {
            cursor.close();
        }
    }

    /**
     * Empty because bind converts UUIDs, enums, times and flags itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
