/*
 * Converts a whole iOS notification to and from IosNotificationInfo, passing aps to the IosApsInfo
 * adapter and each data member to its own adapter. fromJson requires aps and fails when it is null
 * or missing. The optional members are tracked in a bit mask that chooses between the plain
 * constructor and the cached Kotlin defaults constructor. toJson writes the three members in a
 * fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IosNotificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IosNotificationInfo>() {
    /**
     * The indices match fromJson: 0 is aps, 1 is schemeNotificationData and 2 is
     * issuerNotificationData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aps", "schemeNotificationData",
            "issuerNotificationData")

    private val apsAdapter: JsonAdapter<IosApsInfo> = moshi.adapter(IosApsInfo::class.java, emptySet(), "aps")

    private val schemeNotificationDataAdapter: JsonAdapter<NotificationSchemeDataInfo?> =
        moshi.adapter(NotificationSchemeDataInfo::class.java, emptySet(), "schemeNotificationData")

    private val issuerNotificationDataAdapter: JsonAdapter<NotificationIssuerDataInfo?> =
        moshi.adapter(NotificationIssuerDataInfo::class.java, emptySet(), "issuerNotificationData")

    /**
     * This is resolved on first use when an optional member is absent, and concurrent calls at
     * worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IosNotificationInfo>? = null

    override fun fromJson(reader: JsonReader): IosNotificationInfo {
        // Only bits 1 and 2 are ever cleared; aps has no default, so bit 0 stays set.
        var mask0 = -1
        var aps: IosApsInfo? = null
        var schemeNotificationData: NotificationSchemeDataInfo? = null
        var issuerNotificationData: NotificationIssuerDataInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for aps fails at once and is not left to the missing
                // check.
                0 -> aps = apsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("aps", "aps", reader)
                1 -> {
                    schemeNotificationData = schemeNotificationDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    issuerNotificationData = issuerNotificationDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Discards members whose names selectName did not find in options.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means both optional members were read, and aps is checked separately below.
        if (mask0 == 0xfffffff9.toInt()) {
            return IosNotificationInfo(
                aps = aps ?: throw Util.missingProperty("aps", "aps", reader),
                schemeNotificationData = schemeNotificationData,
                issuerNotificationData = issuerNotificationData
            )
        } else {
            // For example, aps plus issuerNotificationData only leaves mask 0xfffffffb, so bit 1
            // tells the constructor to default schemeNotificationData. The parameter types must
            // match the defaults constructor exactly: the three properties, the Int mask, then the
            // marker.
            val localConstructor: Constructor<IosNotificationInfo> = this.constructorRef
                ?: IosNotificationInfo::class.java.getDeclaredConstructor(IosApsInfo::class.java,
                        NotificationSchemeDataInfo::class.java, NotificationIssuerDataInfo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing aps fails here as well, so neither path builds an instance without it.
            return localConstructor.newInstance(
            aps ?: throw Util.missingProperty("aps", "aps", reader),
            schemeNotificationData,
            issuerNotificationData,
            mask0,
            /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value is rejected rather than written, and null optional members go to their adapters
     * as null.
     */
    override fun toJson(writer: JsonWriter, value: IosNotificationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aps")
        apsAdapter.toJson(writer, value.aps)

        writer.name("schemeNotificationData")
        schemeNotificationDataAdapter.toJson(writer, value.schemeNotificationData)

        writer.name("issuerNotificationData")
        issuerNotificationDataAdapter.toJson(writer, value.issuerNotificationData)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IosNotificationInfo").append(')')
    }
}
