package o

import java.util.UUID

/** Room converter: a UUID is stored as its canonical string form. */
class UuidConverter {
    fun fromUuid(value: UUID?): String? = value?.toString()

    fun toUuid(value: String?): UUID? = value?.let(UUID::fromString)
}
