/*
 * Gson TypeAdapter that turns an Experiment into a JSON object and back, covering five fields:
 * configuration, end date, experiment name, group description and start date. Writing emits each
 * field through fieldNameWriter by an integer id and serialises the value with an adapter from
 * GsonAdapterLookup. Reading asks fieldNameResolver for an integer index per property and fills
 * the matching field. The ids used for writing and the indices matched when reading are different
 * numbers.
 */
package o;

import ch.melrivel.scheme.sdk.model.Experiment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;

public final class ExperimentJsonAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameResolver fieldNameResolver;
    private FieldNameWriter fieldNameWriter;

    /**
     * The resolver is used only by read and the writer only by write; gson supplies the per-type
     * value adapters for both.
     */
    public ExperimentJsonAdapter(Gson gson, FieldNameResolver resolver, FieldNameWriter writer) {
        this.gson = gson;
        this.fieldNameResolver = resolver;
        this.fieldNameWriter = writer;
    }

    @Override
    public final void write(JsonWriter w, Object value) throws IOException {
        // A null Experiment becomes a JSON null rather than an empty object.
        if (value == null) {
            w.nullValue();
            return;
        }
        Experiment x = (Experiment) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        w.beginObject();
        // The object is compared with its own field, so every field is written, null ones included.
        if ((Object) x != x._configuration) {
            // Fields are written in this fixed order, each name given as a numeric id to
            // fieldNameWriter rather than as a literal string.
            fieldNameWriter.writeFieldName(w, 39);
            Class<String> cls = String.class;
            String str = x._configuration;
            GsonAdapterLookup.lookup(gson, cls, str).write(w, str);
        }
        if ((Object) x != x.endDate) {
            fieldNameWriter.writeFieldName(w, 148);
            Class<DateTime> cls2 = DateTime.class;
            DateTime dateTime = x.endDate;
            GsonAdapterLookup.lookup(gson, cls2, dateTime).write(w, dateTime);
        }
        if ((Object) x != x.experimentName) {
            fieldNameWriter.writeFieldName(w, 69);
            Class<String> cls3 = String.class;
            String str2 = x.experimentName;
            GsonAdapterLookup.lookup(gson, cls3, str2).write(w, str2);
        }
        if ((Object) x != x.groupDescription) {
            fieldNameWriter.writeFieldName(w, 172);
            Class<String> cls4 = String.class;
            String str3 = x.groupDescription;
            GsonAdapterLookup.lookup(gson, cls4, str3).write(w, str3);
        }
        if ((Object) x != x.startDate) {
            fieldNameWriter.writeFieldName(w, 154);
            Class<DateTime> cls5 = DateTime.class;
            DateTime dateTime2 = x.startDate;
            GsonAdapterLookup.lookup(gson, cls5, dateTime2).write(w, dateTime2);
        }
        w.endObject();
    }

    @Override
    public final Object read(JsonReader r) throws IOException {
        // The null token is consumed so the reader moves past it before null is returned.
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        Experiment x = new Experiment();
        Gson gson = this.gson;
        FieldNameResolver fieldNameResolver2 = this.fieldNameResolver;
        r.beginObject();
        while (r.hasNext()) {
            // A property resolves to 42 for _configuration, 51 for endDate, 97 for startDate, 158
            // for groupDescription or 170 for experimentName; any other index is skipped.
            int readFieldIndex = fieldNameResolver2.resolveFieldIndex(r);
            // Despite its name, this is true when the value is not a JSON null, and only then is a
            // typed adapter run.
            boolean isBothMissingAndNull = r.peek() != JsonToken.NULL;
            if (readFieldIndex != 42) {
                if (readFieldIndex != 51) {
                    if (readFieldIndex != 97) {
                        if (readFieldIndex != 158) {
                            if (readFieldIndex != 170) {
                                // The whole value of an unknown property is skipped, and continue
                                // bypasses the nextNull step below.
                                r.skipValue();
                                continue;
                            } else if (isBothMissingAndNull) {
                                x.experimentName = (String) gson.getAdapter(String.class).read(r);
                            } else {
                                // A JSON null overwrites whatever the field held, including an
                                // earlier value for the same property, since a later duplicate
                                // always wins.
                                x.experimentName = null;
                            }
                        } else if (isBothMissingAndNull) {
                            x.groupDescription = (String) gson.getAdapter(String.class).read(r);
                        } else {
                            x.groupDescription = null;
                        }
                    } else if (isBothMissingAndNull) {
                        x.startDate = (DateTime) gson.getAdapter(DateTime.class).read(r);
                    } else {
                        x.startDate = null;
                    }
                } else if (isBothMissingAndNull) {
                    x.endDate = (DateTime) gson.getAdapter(DateTime.class).read(r);
                } else {
                    x.endDate = null;
                }
            } else if (isBothMissingAndNull) {
                x._configuration = (String) gson.getAdapter(String.class).read(r);
            } else {
                x._configuration = null;
            }
            // The null branches above never consume the token, so it is consumed here. For
            // example, "experimentName": null sets the field to null, and nextNull then moves the
            // reader on so the next hasNext sees the following property.
            if (!isBothMissingAndNull) {
                r.nextNull();
            }
        }
        r.endObject();
        return x;
    }
}
