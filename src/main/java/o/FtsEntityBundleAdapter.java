/*
 * Gson adapter for FtsEntityBundle. It handles JSON null itself and leaves every other value to
 * the bundle's own methods. Writing hands those methods the Gson instance and the write mapping.
 * Reading creates an empty bundle and lets it fill itself from the reader using the read mapping.
 */
package o;

import androidx.room.migration.bundle.FtsEntityBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FtsEntityBundleAdapter extends TypeAdapter implements OptimizedTypeAdapter {

    private Gson gson;
    private JsonReadMapping fraction;
    private JsonWriteMapping layout;

    public FtsEntityBundleAdapter(Gson gson, JsonReadMapping fraction, JsonWriteMapping layout) {
        this.gson = gson;
        this.fraction = fraction;
        this.layout = layout;
    }

    @Override
    public final void write(JsonWriter writerArg, Object ftsEntityBundle) throws IOException {
        // A null bundle becomes a JSON null instead of reaching the cast below.
        if (ftsEntityBundle == null) {
            writerArg.nullValue();
            return;
        }
        ((FtsEntityBundle) ftsEntityBundle).ICustomTabsCallback(gson, writerArg, layout);
    }

    @Override
    public final Object read(JsonReader readerArg) throws IOException {
        // The null token is consumed before returning so the reader sits past this value for
        // whatever is read next.
        if (readerArg.peek() == JsonToken.NULL) {
            readerArg.skipValue();
            return null;
        }
        // The bundle is created empty and then populated in place, so its fields hold whatever the
        // JSON supplied.
        FtsEntityBundle ftsEntityBundle = new FtsEntityBundle();
        ftsEntityBundle.onMessageChannelReady(gson, readerArg, fraction);
        return ftsEntityBundle;
    }
}
