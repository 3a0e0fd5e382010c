/*
 * Reads and writes the connection status object with two required keys, state and connectionUuid,
 * handing each value to a Moshi adapter for the enum or for UUID. Keys may arrive in any order,
 * unknown keys are skipped, and a later duplicate overwrites an earlier one. Construction waits
 * until the object ends, so the required-field checks run only after all keys are seen.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

public class UofConnectionStatusResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UofConnectionStatusResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "connectionUuid")

  private val stateAdapter: JsonAdapter<UofConnectionStateInfo> =
      moshi.adapter(UofConnectionStateInfo::class.java, emptySet(), "state")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "connectionUuid")

  public override fun fromJson(reader: JsonReader): UofConnectionStatusResponseInfo? {
    var state: UofConnectionStateInfo? = null
    var connectionUuid: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, naming the field, rather than being treated
          // as absent.
          state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        1 -> {
          connectionUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "connectionUuid", "connectionUuid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, so this throws missingProperty; fromJson
    // therefore never returns null despite its nullable return type.
    return UofConnectionStatusResponseInfo(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        connectionUuid = connectionUuid ?: throw Util.missingProperty("connectionUuid",
            "connectionUuid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UofConnectionStatusResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("connectionUuid")
    uuidAdapter.toJson(writer, value_.connectionUuid)
    writer.endObject()
  }

  /**
   * 53 is the exact length of the built string: 21 for the prefix, 31 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UofConnectionStatusResponseInfo")
      .append(')')
    }
}
