/*
 * Converts NotificationSettingsCategoryInfo to and from a JSON object with the required properties
 * "type" and "enabled". Unknown names are skipped. A null or absent value for either property
 * throws, and writing a null object throws.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationSettingsCategoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettingsCategoryInfo>() {
    /**
     * The option indices 0 and 1 map to type and enabled in fromJson.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("type", "enabled")
    private val typeAdapter: JsonAdapter<NotificationSettingsCategoryTypeInfo> =
        moshi.adapter(NotificationSettingsCategoryTypeInfo::class.java, emptySet(), "type")
    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): NotificationSettingsCategoryInfo {
        reader.beginObject()
        var typeAdapter1: NotificationSettingsCategoryTypeInfo? = null
        var booleanValue: Boolean? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(nameOptions)
            // A name that is not listed is consumed together with its value, so extra server
            // fields are ignored.
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName == 0) {
                    typeAdapter1 = typeAdapter.fromJson(reader)
                    // An explicit null for type or enabled fails immediately through
                    // Util.unexpectedNull, which reports the property and the reader's path.
                    if (typeAdapter1 == null) {
                        val str1 = "type"
                        val unexpected = Util.unexpectedNull(str1, str1, reader)
                        throw unexpected
                    }
                } else {
                    if (selectName == 1) {
                        booleanValue = enabledAdapter.fromJson(reader)
                        if (booleanValue == null) {
                            val str = "enabled"
                            val unexpected2 = Util.unexpectedNull(str, str, reader)
                            throw unexpected2
                        }
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a property absent from the object fails here with
        // missingProperty instead of defaulting.
        if (typeAdapter1 == null) {
            val str2 = "type"
            val missingProperty = Util.missingProperty(str2, str2, reader)
            throw missingProperty
        }
        if (booleanValue == null) {
            val str3 = "enabled"
            val missingProperty3 = Util.missingProperty(str3, str3, reader)
            throw missingProperty3
        }
        // Both values are non-null here, so the smart casts let the primary constructor be called
        // directly.
        return NotificationSettingsCategoryInfo(typeAdapter1, booleanValue)
    }

    override fun toJson(
        writer: JsonWriter,
        notificationSettingsCategoryInfo: NotificationSettingsCategoryInfo?
    ) {
        // The adapter is not null-safe itself, so nullable values need nullSafe().
        if (notificationSettingsCategoryInfo == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw nullPointerException
        }
        writer.beginObject()
        writer.name("type")
        val typeAdapter = typeAdapter
        val type = notificationSettingsCategoryInfo.type
        typeAdapter.toJson(writer, type)
        writer.name("enabled")
        // The Boolean goes through the boxed Boolean adapter and is written as a JSON true or
        // false.
        enabledAdapter.toJson(writer, notificationSettingsCategoryInfo.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(54)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("NotificationSettingsCategoryInfo")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
