/*
 * Builds three Gson instances and holds converters for Uri, Date, Joda DateTime and LocalDate, all
 * written and read as JSON string primitives. Dates are moved to UTC before printing, and read
 * text is tried as epoch seconds before ISO text. The three instances differ only in the flag
 * given to DateTimeAdapter and in pretty printing.
 */
package o

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

object JsonConverters {

    val gson = createGson(false, false)
    val utcGson = createGson(true, false)
    val prettyUtcGson = createGson(true, true)

    private fun createGson(utc: Boolean, pretty: Boolean): Gson {
        val builder = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeAdapter(utc))
            .registerTypeAdapter(DateTime::class.java, DateTimeDefaultAdapter())
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .registerTypeAdapter(Date::class.java, DateStringAdapter())
            .registerTypeAdapter(Uri::class.java, UriAdapter())
            .registerTypeAdapter(Uri::class.java, UriStringAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateStringAdapter())
        when (pretty) {
            true -> builder.setPrettyPrinting()
            else -> Unit
        }
        return builder.create()
    }

    // Accepts epoch seconds as well as ISO date-time text.
    private fun parseDateTime(s: String): DateTime {
        return try {
            val timestamp = s.toLong()
            // Seconds become milliseconds, so "90" gives 90000 ms after the epoch, in UTC.
            DateTime(timestamp * 1000, DateTimeZone.UTC)
        } catch (e: NumberFormatException) {
            // Text that is not a whole number is parsed as ISO text; malformed text throws instead
            // of returning.
            DateTime(s, DateTimeZone.UTC)
        }
    }

    fun deserializeUri(json: JsonElement): Uri {
        return Uri.parse(json.asString)
    }

    fun serializeUri(src: Uri): JsonElement {
        return JsonPrimitive(src.toString())
    }

    fun serializeDate(src: Date?): JsonElement {
        var post = DateTime(src)
        // withZone keeps the instant and changes only the zone, so the printed offset is always
        // UTC.
        if (post.zone !== DateTimeZone.UTC) {
            post = post.withZone(DateTimeZone.UTC)
        }
        return JsonPrimitive(
            ISODateTimeFormat.dateTimeNoMillis().print(post)
        )
    }

    fun deserializeDate(json: JsonElement): Date {
        return parseDateTime(json.asString).toDate()
    }

    fun deserializeDateTime(json: JsonElement): DateTime {
        return parseDateTime(json.asString)
    }

    fun serializeDateTime(utc: Boolean, src: DateTime): JsonElement {
        val post = when {
            // Same conversion as serializeDate, applied to a DateTime.
            src.zone !== DateTimeZone.UTC -> src.withZone(DateTimeZone.UTC)
            else -> src
        }
        // The utc flag selects dateTime, which keeps milliseconds such as .123, while
        // dateTimeNoMillis drops them.
        return when {
            utc -> JsonPrimitive(ISODateTimeFormat.dateTime().print(post))
            else -> JsonPrimitive(ISODateTimeFormat.dateTimeNoMillis().print(post))
        }
    }

    fun deserializeLocalDate(json: JsonElement): LocalDate {
        // The string is parsed as an ISO local date.
        return LocalDate(json.asString)
    }

    fun serializeLocalDate(src: LocalDate?): JsonElement {
        // Prints the date part only, as year-month-day.
        return JsonPrimitive(ISODateTimeFormat.date().print(src))
    }
}
