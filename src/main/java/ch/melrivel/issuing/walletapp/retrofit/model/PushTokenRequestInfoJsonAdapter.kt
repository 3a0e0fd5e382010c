/*
 * Converts PushTokenRequestInfo to and from a JSON object with the keys os, token, osVersion and
 * iosSpecific, passing each value to an adapter taken from the Moshi instance at construction.
 * Reading accepts keys in any order, skips unknown ones and records in a bitmask which optional
 * keys appeared. When both appeared, the object is built directly; otherwise it goes through a
 * reflective constructor cached in constructorRef.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PushTokenRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushTokenRequestInfo>() {
      /**
       * The position of each name here is the index selectName returns for it, so this order must
       * match the branches in fromJson.
       */
      private val options: JsonReader.Options =
              JsonReader.Options.of("os", "token", "osVersion", "iosSpecific")

      private val osAdapter: JsonAdapter<OSTypeInfo> = moshi.adapter(OSTypeInfo::class.java,
          emptySet(), "os")

      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "token")

      private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "osVersion")

      private val nullablePushTokenRequestIosSpecificInfoAdapter:
          JsonAdapter<PushTokenRequestIosSpecificInfo?> =
          moshi.adapter(PushTokenRequestIosSpecificInfo::class.java, emptySet(), "iosSpecific")

      /**
       * Looked up on the first read that lacks an optional key and reused afterwards; volatile so
       * that a reference stored by one thread is seen by others.
       */
      @Volatile
      private var constructorRef: Constructor<PushTokenRequestInfo>? = null

      override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("PushTokenRequestInfo")
        append(')')
      }

      override fun fromJson(reader: JsonReader): PushTokenRequestInfo {
        var os: OSTypeInfo? = null
        var token: String? = null
        var osVersion: String? = null
        var iosSpecific: PushTokenRequestIosSpecificInfo? = null
        // All bits start set, and reading osVersion or iosSpecific clears bit 2 or bit 3; any bit
        // still set tells the reflective constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              // A key given as JSON null fails here at once, while a missing os or token fails
              // only after the whole object is read.
              os = osAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
            }
            1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                "token", reader)
            2 -> {
              osVersion = nullableStringAdapter.fromJson(reader)
              // The bit is cleared even when the value is JSON null, so an explicit null overrides
              // the default instead of falling back to it.
              mask0 = mask0 and (1 shl 2).inv()
            }
            3 -> {
              iosSpecific = nullablePushTokenRequestIosSpecificInfoAdapter.fromJson(reader)
              mask0 = mask0 and (1 shl 3).inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xfffffff3 has only bits 2 and 3 cleared, meaning both optional keys were read; reading
        // only osVersion leaves 0xfffffffb, which takes the reflective path.
        if (mask0 == 0xfffffff3.toInt()) {
          return PushTokenRequestInfo(
              os = os ?: throw Util.missingProperty("os", "os", reader),
              token = token ?: throw Util.missingProperty("token", "token", reader),
              osVersion = osVersion,
              iosSpecific = iosSpecific
          )
        }
        // The constructor with a trailing Int mask and a marker parameter fills every parameter
        // whose mask bit is set with its declared default.
        val localConstructor: Constructor<PushTokenRequestInfo> = this.constructorRef ?:
            PushTokenRequestInfo::class.java.getDeclaredConstructor(OSTypeInfo::class.java,
            String::class.java, String::class.java, PushTokenRequestIosSpecificInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        return localConstructor.newInstance(
            os ?: throw Util.missingProperty("os", "os", reader),
            token ?: throw Util.missingProperty("token", "token", reader),
            osVersion,
            iosSpecific,
            mask0,
            null
        )
      }

      override fun toJson(writer: JsonWriter, value: PushTokenRequestInfo?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values are passed to their adapters as null; whether they then appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("os")
        osAdapter.toJson(writer, value.os)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("osVersion")
        nullableStringAdapter.toJson(writer, value.osVersion)
        writer.name("iosSpecific")
        nullablePushTokenRequestIosSpecificInfoAdapter.toJson(writer, value.iosSpecific)
        writer.endObject()
      }
}
