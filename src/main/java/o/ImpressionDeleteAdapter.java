/*
 * Deletion adapter for SpotlightImpressionEntry rows. bind supplies only the entity's timestamp as
 * the single parameter, so the entity's other fields have no effect on which rows are removed.
 */
package o;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ImpressionDeleteAdapter extends EntityDeletionOrUpdateAdapter<ImpressionEntry> {
    ImpressionDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SpotlightImpressionEntry` WHERE `timestamp` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ImpressionEntry impressionEntry) {
        supportSQLiteStatement.bindLong(1, impressionEntry.timestamp);
    }
}
