/*
 * Gson adapters for joda DateTime, java.util.Date, Android Uri and joda LocalDate, kept as
 * separate writer and reader classes. Each method delegates straight to a JsonConverters function,
 * so the JSON form of each type is decided there and not here. The declared type and the
 * serialization context are never consulted. DateTimeAdapter is the only adapter with state: a utc
 * flag fixed at construction.
 */
package o

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.LocalDate

// The type adapters JsonConverters registers: one writer and one reader per type, each doing
// JsonConverters' conversion for it (a reader registered after a writer leaves writing to it).

class DateTimeAdapter(private val utc: Boolean) : JsonSerializer<DateTime> {
    /**
     * The utc flag is passed on unchanged. DateTimeDefaultAdapter takes no flag, so reading a
     * DateTime does not depend on how it was written.
     */
    override fun serialize(src: DateTime, type: Type, context: JsonSerializationContext): JsonElement =
        JsonConverters.serializeDateTime(utc, src)
}

class DateTimeDefaultAdapter : JsonDeserializer<DateTime> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): DateTime =
        JsonConverters.deserializeDateTime(json)
}

class DateAdapter : JsonSerializer<Date> {
    /**
     * Here src is nullable, as in LocalDateAdapter, and null is handed to JsonConverters as is.
     * The non-null writers for DateTime and Uri declare no such case.
     */
    override fun serialize(src: Date?, type: Type, context: JsonSerializationContext): JsonElement =
        JsonConverters.serializeDate(src)
}

class DateStringAdapter : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Date =
        JsonConverters.deserializeDate(json)
}

class UriAdapter : JsonSerializer<Uri> {
    override fun serialize(src: Uri, type: Type, context: JsonSerializationContext): JsonElement =
        JsonConverters.serializeUri(src)
}

class UriStringAdapter : JsonDeserializer<Uri> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Uri =
        JsonConverters.deserializeUri(json)
}

class LocalDateAdapter : JsonSerializer<LocalDate> {
    override fun serialize(src: LocalDate?, type: Type, context: JsonSerializationContext): JsonElement =
        JsonConverters.serializeLocalDate(src)
}

class LocalDateStringAdapter : JsonDeserializer<LocalDate> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): LocalDate =
        JsonConverters.deserializeLocalDate(json)
}
