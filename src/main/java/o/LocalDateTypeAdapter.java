/*
 * Gson adapter that writes a Joda LocalDate as a JSON object holding a chronology field and a
 * millis field, and reads such objects back. FieldWriter and FieldNameReader handle field names as
 * numeric ids: write uses 91 and 65, and read matches 15 and 27. JSON null maps to Java null in
 * both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Chronology;
import org.joda.time.LocalDate;

public final class LocalDateTypeAdapter extends TypeAdapter implements AdapterMarker {
	private Gson            gson;
	private FieldNameReader fieldNameReader;
	private FieldWriter     fieldWriter;

	public LocalDateTypeAdapter(Gson gson, FieldNameReader fieldNameReader,
			FieldWriter fieldWriter) {
		this.gson = gson;
		this.fieldNameReader = fieldNameReader;
		this.fieldWriter = fieldWriter;
	}

	@Override
	public final void write(JsonWriter writer, Object value) throws IOException {
		if (value == null) {
			writer.nullValue();
			return;
		}
		LocalDate date = (LocalDate) value;
		Gson gson = this.gson;
		FieldWriter fieldWriter = this.fieldWriter;
		writer.beginObject();
		if ((Object) date != date.iChronology) {
			fieldWriter.write(writer, 91);
			Class<Chronology> chronologyClass = Chronology.class;
			Chronology chronology = date.iChronology;
			AdapterHelper.getAdapter(gson, chronologyClass, chronology).write(writer, chronology);
		}
		fieldWriter.write(writer, 65);
		Class<Long> longClass = long.class;
		Long millis = date.iLocalMillis;
		AdapterHelper.getAdapter(gson, longClass, millis).write(writer, millis);
		writer.endObject();
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		// Reading starts from a default LocalDate and overwrites only the fields present, so a
		// missing field keeps that constructor's value.
		LocalDate date = new LocalDate();
		Gson gson = this.gson;
		FieldNameReader fieldNameReader = this.fieldNameReader;
		reader.beginObject();
		while (reader.hasNext()) {
			// The value of any id other than 15 or 27 is skipped, so unknown fields are ignored.
			int fieldId = fieldNameReader.readFieldId(reader);
			int hasValue;
			if (reader.peek() != JsonToken.NULL) {
				hasValue = 1;
			} else {
				hasValue = 0;
			}
			if (fieldId != 15) {
				if (fieldId != 27) {
					reader.peek();
					JsonToken token = JsonToken.NULL;
					reader.skipValue();
					continue;
				}
				// A null for id 27 leaves the millis unchanged and falls through to nextNull,
				// which consumes the null token.
				if (hasValue != 0) {
					date.iLocalMillis = ((Long) gson.getAdapter(Long.class).read(reader)).longValue();
					continue;
				}
			} else {
				if (hasValue != 0) {
					date.iChronology = (Chronology) gson.getAdapter(Chronology.class).read(reader);
					continue;
				}
				date.iChronology = null;
			}
			reader.nextNull();
		}
		reader.endObject();
		return date;
	}
}
