/*
 * Converts UofConnectionRegistrationStateResponseInfo to and from JSON, with registrationState
 * required and connection optional. fromJson records in a bit mask whether the connection key was
 * present. When it was, the primary constructor is called directly. Otherwise a synthetic
 * constructor, looked up by reflection, receives the mask so that Kotlin fills in the declared
 * default for connection. That constructor is cached in a volatile field after its first use.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for Moshi marshalling/unmarshalling.
 */
class UofConnectionRegistrationStateResponseInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<UofConnectionRegistrationStateResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "registrationState",
    "connection"
  )

  private val registrationStateAdapter: JsonAdapter<UofConnectionRegistrationStateInfo> =
    moshi.adapter(UofConnectionRegistrationStateInfo::class.java, emptySet(),
        "registrationState")

  private val connectionAdapter: JsonAdapter<UofConnectionResponseInfo> =
    moshi.adapter(UofConnectionResponseInfo::class.java, emptySet(), "connection")

  @Volatile
  private var constructorRef: Constructor<UofConnectionRegistrationStateResponseInfo>? = null

  override fun fromJson(reader: JsonReader): UofConnectionRegistrationStateResponseInfo {
    reader.beginObject()
    var registrationState: UofConnectionRegistrationStateInfo? = null
    var connection: UofConnectionResponseInfo? = null
    // Starts with all bits set; bit 1 (value 2) stands for the connection parameter, the only one
    // with a default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> registrationState = registrationStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registrationState", "registrationState", reader)
        1 -> {
          connection = connectionAdapter.fromJson(reader)
          // Clearing bit 1 marks connection as supplied even when the JSON value was null: -1 and
          // 2.inv() gives -3.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means connection was present, as in {"registrationState":"ERROR","connection":null}, so
    // no default is needed; {"registrationState":"ERROR"} leaves -1 and takes the branch below.
    if (mask0 == -3) {
      return UofConnectionRegistrationStateResponseInfo(
          registrationState = registrationState ?: throw
              Util.missingProperty("registrationState", "registrationState", reader),
          connection = connection
      )
    } else {
      // Concurrent first calls may each perform this lookup and store their result; any of them is
      // used.
      val localConstructor: Constructor<UofConnectionRegistrationStateResponseInfo> =
          this.constructorRef ?:
          UofConnectionRegistrationStateResponseInfo::class.java.getDeclaredConstructor(
          UofConnectionRegistrationStateInfo::class.java, UofConnectionResponseInfo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; a missing registrationState
      // still fails here, before the constructor runs.
      return localConstructor.newInstance(
          registrationState ?: throw Util.missingProperty("registrationState", "registrationState",
              reader),
          connection,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UofConnectionRegistrationStateResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registrationState")
    registrationStateAdapter.toJson(writer, value_.registrationState)
    writer.name("connection")
    connectionAdapter.toJson(writer, value_.connection)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(${"UofConnectionRegistrationStateResponseInfo"})"
}
