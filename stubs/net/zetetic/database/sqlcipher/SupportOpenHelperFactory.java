package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * STAND-IN for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android). The real one opens
 * the database through SQLCipher's native library, encrypted with the passphrase; that library
 * can't be loaded here, so this one hands every open on to the plain SQLite that Robolectric runs:
 * the file is NOT encrypted. It keeps the passphrase so that callers see the same object shape.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] password;

    private final SupportSQLiteOpenHelper.Factory plainSqlite = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        if (password == null || password.length == 0) {
            throw new IllegalArgumentException("SQLCipher needs a passphrase");
        }
        return plainSqlite.create(configuration);
    }
}
