/*
 * Reads UUIDs from their string form in JSON and writes them back with toString.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.UUID

/**
 * UUID adapter for Moshi JSON adapter.
 */
class UUIDAdapter {
    /**
     * Malformed text throws IllegalArgumentException from UUID.fromString.
     */
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
}
