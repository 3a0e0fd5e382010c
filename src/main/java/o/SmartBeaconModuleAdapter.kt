/*
 * Converts SmartBeaconModule objects to and from JSON for Gson by hand. The module's only property
 * is a list whose adapter comes from a SmartbeaconInfoListToken.
 */
package o

import ch.melrivel.scheme.sdk.model.SmartBeaconModule
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class SmartBeaconModuleAdapter(
	private val gson: Gson,
	private val fieldReader: JsonFieldReader,
	private val fieldWriter: JsonFieldWriter
) : TypeAdapter<SmartBeaconModule?>(), JsonTypeMarker {
	// The field is written, null or not.
	override fun write(writer: JsonWriter, value: SmartBeaconModule?) {
		if (value == null) {
			writer.nullValue()
		} else {
			writer.beginObject()
			val smartbeaconInfoList = value.smartbeaconInfoList
			fieldWriter.writeFieldName(writer, 115)
			GsonAdapterResolver.adapterForType(gson, SmartbeaconInfoListToken(), smartbeaconInfoList)
				.write(
					writer,
					smartbeaconInfoList
				)
			writer.endObject()
		}
	}
	override fun read(reader: JsonReader): SmartBeaconModule? {
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue()
			return null
		}
		val newInstance = SmartBeaconModule()
		reader.beginObject()
		while (reader.hasNext()) {
			val readFieldId = fieldReader.readFieldId(reader)
			val value: Boolean = reader.peek() != JsonToken.NULL
			// Only the key that JsonFieldReader maps to id 88 is read; every other key is skipped.
			if (readFieldId != 88) {
				reader.skipValue()
			} else {
				// A null list in the input is consumed with nextNull and stored as null.
				newInstance.smartbeaconInfoList = if (value) {
					gson.getAdapter(SmartbeaconInfoListToken()).read(reader)
				} else {
					reader.nextNull()
					null
				}
			}
		}
		reader.endObject()
		return newInstance
	}
}
