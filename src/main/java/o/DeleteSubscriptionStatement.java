/*
 * Holds one reusable SQL statement that deletes the LoyaltySubscriptionEntity rows whose
 * programUuid equals its single bound argument.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteSubscriptionStatement extends SharedSQLiteStatement {
    DeleteSubscriptionStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM LoyaltySubscriptionEntity\n        WHERE programUuid=?\n    ";
    }
}
