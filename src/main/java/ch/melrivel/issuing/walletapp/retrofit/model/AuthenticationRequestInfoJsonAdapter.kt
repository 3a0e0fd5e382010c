/*
 * Converts AuthenticationRequestInfo to and from a JSON object with Moshi. One UUID adapter and
 * one String adapter serve all five properties. fromJson accepts names in any order, skips unknown
 * ones and records in a bit mask which properties it read. If all five were read, it calls the
 * plain constructor; otherwise it calls Kotlin's defaults constructor through reflection and
 * caches that handle in constructorRef. toJson always writes all five names in a fixed order,
 * including null values.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

public class AuthenticationRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationRequestInfo>() {
  /**
   * selectName returns an index into this list, and that index picks the when branch below, so the
   * order here must match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceUuid", "deviceId",
      "devicePassword", "pin", "userUuid")

  private val uUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
      "deviceUuid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * Filled on the first read that lacks some property. Concurrent first reads may each look the
   * constructor up, and the last one stored is reused.
   */
  @Volatile
  private var constructorRef: Constructor<AuthenticationRequestInfo>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestInfo").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticationRequestInfo? {
    var deviceUuid: UUID? = null
    var deviceId: String? = null
    var devicePassword: String? = null
    var pin: String? = null
    var userUuid: UUID? = null
    // Starts with all bits set; bit n is cleared once option n is read, whether its value is
    // present or JSON null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceUuid = uUIDAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          devicePassword = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          pin = stringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          userUuid = uUIDAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits clear, which means every property was read. Example:
    // reading only pin leaves mask 0xfffffff7, so the else branch runs.
    if (mask == 0xffffffe0.toInt()) {
      return AuthenticationRequestInfo(
        deviceUuid = deviceUuid,
        deviceId = deviceId,
        devicePassword = devicePassword,
        pin = pin,
        userUuid = userUuid
      )
    } else {
      val localConstructor: Constructor<AuthenticationRequestInfo> = this.constructorRef ?:
          AuthenticationRequestInfo::class.java.getDeclaredConstructor(UUID::class.java,
          String::class.java, String::class.java, String::class.java, UUID::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set mask bits tell the defaults constructor which parameters to replace with their default
      // null; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        deviceUuid,
        deviceId,
        devicePassword,
        pin,
        userUuid,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthenticationRequestInfo?) {
    if (value == null) {
      // Null properties are written as JSON null, but a null top-level value is rejected instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceUuid")
    uUIDAdapter.toJson(writer, value.deviceUuid)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("devicePassword")
    stringAdapter.toJson(writer, value.devicePassword)
    writer.name("pin")
    stringAdapter.toJson(writer, value.pin)
    writer.name("userUuid")
    uUIDAdapter.toJson(writer, value.userUuid)
    writer.endObject()
  }
}
