/*
 * Converts IgnoredQRCode objects to and from JSON for Gson by hand, with three nullable string
 * properties. Writing emits each property under a name that JsonFieldWriter chooses from a numeric
 * id. Reading asks JsonFieldReader for an id per key and copies the value into a fresh instance.
 * The writer and the reader use their own id numbering.
 */
package o

import ch.melrivel.scheme.sdk.model.IgnoredQRCode
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IgnoredQRCodeAdapter(
	private val gson: Gson,
	private val fieldReader: JsonFieldReader,
	private val fieldWriter: JsonFieldWriter
) : TypeAdapter<IgnoredQRCode?>(), JsonTypeMarker {
	// Every field is written, null or not.
	override fun write(writer: JsonWriter, value: IgnoredQRCode?) {
		// A null object becomes a JSON null rather than an empty object.
		if (value == null) {
			writer.nullValue()
		} else {
			writer.beginObject()
			val androidRegEx = value.androidRegEx
			fieldWriter.writeFieldName(writer, 14)
			GsonAdapterResolver.adapterFor<String>(gson, kotlin.String::class.java, androidRegEx)
				.write(
					writer,
					androidRegEx
				)
			val iOSRegEx = value.iOSRegEx
			fieldWriter.writeFieldName(writer, 116)
			GsonAdapterResolver.adapterFor<String>(gson, kotlin.String::class.java, iOSRegEx).write(
				writer,
				iOSRegEx
			)
			val reference = value.reference
			fieldWriter.writeFieldName(writer, 149)
			GsonAdapterResolver.adapterFor<String>(gson, kotlin.String::class.java, reference).write(
				writer,
				reference
			)
			writer.endObject()
		}
	}
	override fun read(reader: JsonReader): IgnoredQRCode? {
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue()
			return null
		}
		// Properties absent from the input keep the constructor's defaults.
		val newInstance = IgnoredQRCode()
		reader.beginObject()
		while (reader.hasNext()) {
			val readFieldId = fieldReader.readFieldId(reader)
			// A JSON null is consumed with nextNull, so the reader moves past it and the property
			// is set to null.
			val value: Boolean = reader.peek() != JsonToken.NULL
			when (readFieldId) {
				34 -> {
					newInstance.iOSRegEx = if (value) gson.getAdapter(String::class.java).read(reader)
                    else {
						reader.nextNull()
						null
					}
				}
				93 -> {
					newInstance.androidRegEx = if (value) gson.getAdapter(String::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				165 -> {
					newInstance.reference = if (value) gson.getAdapter(String::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				else -> {
					// Unknown keys are skipped, so extra input fields are tolerated.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return newInstance
	}
}
