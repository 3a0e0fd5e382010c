/*
 * Carries the generic type List of FieldBundle for Gson, which erasure would otherwise lose.
 */
package o;

import androidx.room.migration.bundle.FieldBundle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FieldBundleListToken extends TypeToken<List<FieldBundle>> {

}
