/*
 * Converts GetBnplPreferencesResponseInfo to and from JSON, where bnplPreferences is required and
 * the two link strings are optional with defaults. fromJson records in a bit mask which optional
 * names appeared. When both appeared it calls the constructor directly; otherwise it looks up by
 * reflection the constructor that also takes a mask and a marker, and passes the mask so that
 * missing fields get their declared defaults. That reflected constructor is cached in a volatile
 * field shared across calls.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetBnplPreferencesResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBnplPreferencesResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bnplPreferences",
      "bnplPortalLink", "activateUofLink")

  private val bnplPreferencesAdapter: JsonAdapter<BnplPreferencesInfo> =
      moshi.adapter(BnplPreferencesInfo::class.java, emptySet(), "bnplPreferences")

  /**
   * One nullable String adapter serves both link fields, so an explicit JSON null is accepted for
   * either.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bnplPortalLink")

  @Volatile
  private var constructorRef: Constructor<GetBnplPreferencesResponseInfo>? = null

  public override fun fromJson(reader: JsonReader): GetBnplPreferencesResponseInfo {
    // Starts with every bit set, and each optional name that is read clears its own bit: bit 1 for
    // bnplPortalLink and bit 2 for activateUofLink.
    var mask0 = -1
    var bnplPreferences: BnplPreferencesInfo? = null
    var bnplPortalLink: String? = null
    var activateUofLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bnplPreferences = bnplPreferencesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bnplPreferences", "bnplPreferences", reader)
        1 -> {
          bnplPortalLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          activateUofLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffff9, that is -1 and 0xfffffffd and 0xfffffffb. Any missing
    // link leaves its bit set and sends the call down the reflection path.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults were read, call the constructor directly.
      if (bnplPreferences == null) {
        throw Util.missingProperty("bnplPreferences", "bnplPreferences", reader)
      }
      return GetBnplPreferencesResponseInfo(
          bnplPreferences = bnplPreferences,
          bnplPortalLink = bnplPortalLink,
          activateUofLink = activateUofLink
      )
    }
    // Reflection fallback with masks.
    val localConstructor: Constructor<GetBnplPreferencesResponseInfo> = this.constructorRef ?: GetBnplPreferencesResponseInfo::class.java.getDeclaredConstructor(BnplPreferencesInfo::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // A set bit makes the constructor use that parameter's default instead of the passed null, and
    // the trailing null fills the marker parameter. Concurrent first calls may each do the lookup,
    // which only repeats the work.
    return localConstructor.newInstance(
        bnplPreferences ?: throw Util.missingProperty("bnplPreferences", "bnplPreferences", reader),
        bnplPortalLink,
        activateUofLink,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetBnplPreferencesResponseInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bnplPreferences")
    bnplPreferencesAdapter.toJson(writer, value_.bnplPreferences)
    writer.name("bnplPortalLink")
    stringAdapter.toJson(writer, value_.bnplPortalLink)
    writer.name("activateUofLink")
    stringAdapter.toJson(writer, value_.activateUofLink)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetBnplPreferencesResponseInfo").append(')') }
}
