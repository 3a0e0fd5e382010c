/*
 * Holds a reusable Room statement that deletes every row of OrderOverviewGroupEntity; its
 * constructor only passes the database on to SharedSQLiteStatement.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteAllGroupsStatement extends SharedSQLiteStatement {
    DeleteAllGroupsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM OrderOverviewGroupEntity";
    }
}
