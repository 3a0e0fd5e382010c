/*
 * Captures the generic type List<EntityBundle> so Gson can deserialize that list type.
 */
package o;

import androidx.room.migration.bundle.EntityBundle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EntityBundleListTypeToken extends TypeToken<List<EntityBundle>> {
}
