/*
 * Insertion adapter that writes an entity's timestamp, id and messageTypeId into
 * SpotlightImpressionEntry in parameter order.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ImpressionInsertAdapter extends EntityInsertionAdapter<ImpressionEntry> {
    ImpressionInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict overwrite the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `SpotlightImpressionEntry` (`timestamp`,`id`,`messageTypeId`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ImpressionEntry impressionEntry) {
        supportSQLiteStatement.bindLong(1, impressionEntry.timestamp);
        // Null strings are bound as SQL NULL rather than passed to bindString, which the getOldest
        // mapping turns back into nulls.
        if (impressionEntry.id == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, impressionEntry.id);
        }
        if (impressionEntry.messageTypeId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, impressionEntry.messageTypeId);
        }
    }
}
