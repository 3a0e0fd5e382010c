/*
 * Reads and writes UpdateSmartphoneStatusInfo as a JSON object with four required keys, using
 * Moshi. fromJson puts each known key into a nullable local in any order and skips unknown keys.
 * It constructs the object only after endObject, and it throws if any key is absent or null.
 * toJson writes status, deviceUuid, deviceId and devicePassword in that order. Converting the
 * status and the UUID is left to adapters resolved once from Moshi when the adapter is
 * constructed.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

@Suppress("ClassName")
internal class UpdateSmartphoneStatusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateSmartphoneStatusInfo>() {
    /**
     * Positions 0 to 3 are the selectName results that the when branches below match on.
     * Reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "deviceUuid", "deviceId",
        "devicePassword")

    private val statusAdapter: JsonAdapter<DeviceTamperStatusInfo> = moshi.adapter(DeviceTamperStatusInfo::class.java,
        emptySet(), "status")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "deviceUuid")

    /**
     * deviceId and devicePassword share this String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): UpdateSmartphoneStatusInfo {
        reader.beginObject()

        var status: DeviceTamperStatusInfo? = null
        var deviceUuid: UUID? = null
        var deviceId: String? = null
        var devicePassword: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key, or for any of the keys below, throws at once and
                    // names the key.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    deviceUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid",
                        "deviceUuid", reader)
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId",
                        reader)
                }
                3 -> {
                    devicePassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devicePassword",
                        "devicePassword", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys lose both name and value, so the reader stays positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are checked in order. For example, input {"deviceId":"a"} leaves status null,
        // so the missingProperty error for status is thrown first.
        return UpdateSmartphoneStatusInfo(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "deviceUuid", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            devicePassword = devicePassword ?: throw Util.missingProperty("devicePassword", "devicePassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateSmartphoneStatusInfo?) {
        // A null value throws here. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("deviceUuid")
        uuidAdapter.toJson(writer, value_.deviceUuid)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("devicePassword")
        stringAdapter.toJson(writer, value_.devicePassword)
        writer.endObject()
    }

    /**
     * 48 is 21 + 26 + 1, the exact length of the label.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UpdateSmartphoneStatusInfo").append(')')
    }
}
