/*
 * Converts FileUploadResponseInfo to and from JSON with Moshi, passing the "uuid" value to a UUID
 * adapter fetched once from the Moshi instance. fromJson records in a bit mask whether the key
 * appeared, then calls either the plain constructor or Kotlin's synthetic defaults constructor.
 * The synthetic constructor is found by reflection and cached on first use.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class FileUploadResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "uuid")

  /**
   * Stays null until the first reflective call stores it; two first calls at once may each look it
   * up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FileUploadResponseInfo>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FileUploadResponseInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): FileUploadResponseInfo {
    var uuid: UUID? = null
    // Every bit starts set, and reading "uuid" clears bit 0; a bit still set means that parameter
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = uuidAdapter.fromJson(reader)
          // A repeated "uuid" key clears the same bit again, and the last value read wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "uuid" read, -1 and 0xfffffffe gives -2, which equals 0xfffffffe.toInt(); with
    // the key absent, mask0 stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FileUploadResponseInfo(
        uuid = uuid
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FileUploadResponseInfo> = this.constructorRef ?:
          FileUploadResponseInfo::class.java.getDeclaredConstructor(UUID::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that tells the synthetic constructor apart
      // from the public one.
      return localConstructor.newInstance(
          uuid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FileUploadResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    // The "uuid" name is written even when the value is null, leaving its output to the UUID
    // adapter.
    uuidAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
