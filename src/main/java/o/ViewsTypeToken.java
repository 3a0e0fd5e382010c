/*
 * Captures List<DatabaseViewBundle> so DatabaseBundleAdapter can look up the adapter for views.
 */
package o;

import androidx.room.migration.bundle.DatabaseViewBundle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ViewsTypeToken extends TypeToken<List<DatabaseViewBundle>> {
    public ViewsTypeToken() {
    }
}
