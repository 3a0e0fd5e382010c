/*
 * Gson TypeAdapter for Room's EntityBundle. It handles JSON null itself and passes the object body
 * to methods on EntityBundle, together with this adapter's Gson and its fieldWriter or
 * fieldReader, so member naming matches DatabaseBundleAdapter.
 */
package o;

import androidx.room.migration.bundle.EntityBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EntityBundleAdapter extends TypeAdapter implements BundleSerializer {
    private FieldReader fieldReader;
    private FieldWriter fieldWriter;
    private Gson gson;

    public EntityBundleAdapter(Gson gson, FieldReader fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        EntityBundle bundle = (EntityBundle) obj;
        // The whole object, braces included, is left to extraCallbackWithResult.
        bundle.extraCallbackWithResult(this.gson, jsonWriter, this.fieldWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null token is consumed and read as null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A fresh bundle is filled in place by ICustomTabsCallback from the reader's current
        // position.
        EntityBundle bundle = new EntityBundle();
        bundle.ICustomTabsCallback(this.gson, jsonReader, this.fieldReader);
        return bundle;
    }
}
