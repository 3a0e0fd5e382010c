package o

import org.joda.time.DateTime

/** Room converter: a DateTime is stored as epoch milliseconds and read back in the default zone. */
class DateTimeConverter {
    fun fromDateTime(value: DateTime?): Long? = value?.millis

    fun toDateTime(value: Long?): DateTime? = value?.let(::DateTime)
}
