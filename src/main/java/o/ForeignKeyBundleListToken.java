/*
 * Carries the generic type List of ForeignKeyBundle for Gson, which erasure would otherwise lose.
 */
package o;

import androidx.room.migration.bundle.ForeignKeyBundle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ForeignKeyBundleListToken extends TypeToken<List<ForeignKeyBundle>> {

}
