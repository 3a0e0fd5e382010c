/*
 * Captures List<IndexBundle> as a generic type for Gson adapter lookup.
 */
package o;

import androidx.room.migration.bundle.IndexBundle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IndexesTypeToken extends TypeToken<List<IndexBundle>> {
    public IndexesTypeToken() {
    }
}
