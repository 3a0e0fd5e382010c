package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation Room builds for OrderOverviewEntryDao (not in the tree): it holds the
 * database and needs no type converter.
 */
public final class OrderOverviewEntryDao_Impl implements OrderOverviewEntryDao {
    private final RoomDatabase database;

    public OrderOverviewEntryDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
