/*
 * Converts OrderOverviewGroupResponseInfo to and from a JSON object with four required keys.
 * Adapters for the field types are looked up once from the Moshi instance at construction and
 * reused on every call. fromJson matches each key against options and hands the value to the
 * matching adapter. It builds the object only after all four fields are present and non-null, and
 * toJson writes the fields in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Moshi model adapter to read or write instances of [OrderOverviewGroupResponseInfo] from/to JSON.
 *
 * @see [OrderOverviewGroupResponseInfo]
 */
class OrderOverviewGroupResponseInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderOverviewGroupResponseInfo>() {
    /**
     * The index order here fixes the branches in fromJson, from "ctlCreTs" at 0 to
     * "initiatorAmount" at 3, so reordering the names without updating those branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("ctlCreTs", "groupUuid", "totalAmount", "initiatorAmount")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi
            .adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "ctlCreTs")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
                    "groupUuid")

    /**
     * This one adapter serves both totalAmount and initiatorAmount, since both fields have the
     * CurrencyAmountInfo type.
     */
    private val currencyAmountInfoAdapter: JsonAdapter<CurrencyAmountInfo> = moshi
            .adapter<CurrencyAmountInfo>(CurrencyAmountInfo::class.java, emptySet(), "totalAmount")

    override fun fromJson(reader: JsonReader): OrderOverviewGroupResponseInfo {
        var ctlCreTs: OffsetDateTime? = null
        var groupUuid: UUID? = null
        var totalAmount: CurrencyAmountInfo? = null
        var initiatorAmount: CurrencyAmountInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there; a
            // key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    ctlCreTs = offsetDateTimeAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, which is kept apart
                    // from a missing key, caught after the loop.
                    if (ctlCreTs == null) {
                        throw Util.unexpectedNull("ctlCreTs", "ctlCreTs", reader)
                    }
                }
                1 -> {
                    groupUuid = uuidAdapter.fromJson(reader)
                    if (groupUuid == null) {
                        throw Util.unexpectedNull("groupUuid", "groupUuid", reader)
                    }
                }
                2 -> {
                    totalAmount = currencyAmountInfoAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                    }
                }
                3 -> {
                    initiatorAmount = currencyAmountInfoAdapter.fromJson(reader)
                    if (initiatorAmount == null) {
                        throw Util.unexpectedNull("initiatorAmount", "initiatorAmount", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks catch keys that never appeared; for example, an object with only ctlCreTs
        // and groupUuid fails here on totalAmount.
        if (ctlCreTs == null) {
            throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader)
        }
        if (groupUuid == null) {
            throw Util.missingProperty("groupUuid", "groupUuid", reader)
        }
        if (totalAmount == null) {
            throw Util.missingProperty("totalAmount", "totalAmount", reader)
        }
        if (initiatorAmount == null) {
            throw Util.missingProperty("initiatorAmount", "initiatorAmount", reader)
        }

        return OrderOverviewGroupResponseInfo(ctlCreTs = ctlCreTs,
                groupUuid = groupUuid,
                totalAmount = totalAmount,
                initiatorAmount = initiatorAmount)
    }

    /**
     * A null value is rejected instead of being written as JSON null; wrapping the adapter with
     * nullSafe allows null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderOverviewGroupResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ctlCreTs")
        offsetDateTimeAdapter.toJson(writer, value_.ctlCreTs)
        writer.name("groupUuid")
        uuidAdapter.toJson(writer, value_.groupUuid)
        writer.name("totalAmount")
        currencyAmountInfoAdapter.toJson(writer, value_.totalAmount)
        writer.name("initiatorAmount")
        currencyAmountInfoAdapter.toJson(writer, value_.initiatorAmount)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("OrderOverviewGroupResponseInfo").append(')')
        }
    }
}
