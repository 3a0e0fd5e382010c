/*
 * Converts OrderDetailResponseAllOfInfo to and from a JSON object with nine keys, each handled by
 * one of five per-type delegate adapters obtained from the Moshi instance at construction.
 * fromJson reads keys in any order into locals and records in a bit mask which ones appeared. It
 * then builds the object through the plain constructor when all nine appeared, or else through a
 * cached reflective constructor that takes the mask so absent parameters keep their declared
 * defaults. toJson writes the same nine keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class OrderDetailResponseAllOfInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailResponseAllOfInfo>() {
    /**
     * Positions in this list are the indices selectName returns in fromJson, so reordering names
     * here means renumbering the when branches and their mask bits together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("iban", "p2pSenderName", "p2pReceiverName", "entries", "coupons", "orderDetailsUrl", "statusPendingUntilDate", "bnplPurchaseLink", "bnplUofActivationLink")

    /**
     * One String adapter serves all four string keys (iban, orderDetailsUrl, bnplPurchaseLink,
     * bnplUofActivationLink); the name passed here is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iban")

    /**
     * Shared by both p2pSenderName and p2pReceiverName.
     */
    private val nameInfoAdapter: JsonAdapter<NameInfo> =
        moshi.adapter(NameInfo::class.java, emptySet(), "p2pSenderName")

    /**
     * The JSON key is entries, but the model property is propertyEntries, the name given here and
     * used in both constructor calls and in toJson.
     */
    private val entryListAdapter: JsonAdapter<List<OrderDetailResponseMinusOrderDetailEntryInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderDetailResponseMinusOrderDetailEntryInfo::class.java
            ),
            emptySet(), "propertyEntries"
        )

    private val couponListAdapter: JsonAdapter<List<OrderDetailCouponInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderDetailCouponInfo::class.java),
            emptySet(), "coupons"
        )

    private val dateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "statusPendingUntilDate")

    @Volatile
    private var constructorRef: Constructor<OrderDetailResponseAllOfInfo>? = null

    override fun fromJson(reader: JsonReader): OrderDetailResponseAllOfInfo? {
        var iban: String? = null
        var p2pSenderName: NameInfo? = null
        var p2pReceiverName: NameInfo? = null
        var entries: List<OrderDetailResponseMinusOrderDetailEntryInfo>? = null
        var coupons: List<OrderDetailCouponInfo>? = null
        var orderDetailsUrl: String? = null
        var statusPendingUntilDate: LocalDate? = null
        var bnplPurchaseLink: String? = null
        var bnplUofActivationLink: String? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and have their name and value skipped; a repeated key
            // overwrites the earlier value and clears an already cleared bit, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    iban =
                        stringAdapter.fromJson(reader)
                    // Each branch clears bit 1 shl index; a JSON null still counts as read, so the
                    // property is set to null rather than left to its default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    p2pSenderName =
                        nameInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    p2pReceiverName =
                        nameInfoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    entries = entryListAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    coupons = couponListAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    orderDetailsUrl = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    statusPendingUntilDate = dateAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    bnplPurchaseLink = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    bnplUofActivationLink = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // All nine low bits cleared means every key was seen: -1 with bits 0 through 8 cleared is
        // 0xfffffe00. If coupons was absent, bit 4 stays set, the mask is 0xfffffe10 and the
        // reflective branch runs.
        return if (mask == 0xfffffe00.toInt()) {
            OrderDetailResponseAllOfInfo(
                iban = iban,
                p2pSenderName = p2pSenderName,
                p2pReceiverName = p2pReceiverName,
                propertyEntries = entries,
                coupons = coupons,
                orderDetailsUrl = orderDetailsUrl,
                statusPendingUntilDate = statusPendingUntilDate,
                bnplPurchaseLink = bnplPurchaseLink,
                bnplUofActivationLink = bnplUofActivationLink,
            )
        } else {
            // The parameter types must match the constructor taking the nine properties plus an
            // int mask and Kotlin's default-constructor marker; the mask tells it which parameters
            // to replace with declared defaults, and the marker slot receives null.
            val localConstructor = constructorRef ?:
                OrderDetailResponseAllOfInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    NameInfo::class.java,
                    NameInfo::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    LocalDate::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                iban,
                p2pSenderName,
                p2pReceiverName,
                entries,
                coupons,
                orderDetailsUrl,
                statusPendingUntilDate,
                bnplPurchaseLink,
                bnplUofActivationLink,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailResponseAllOfInfo?) {
        // Null is rejected; callers that must write null have to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in options order even when a value is null; whether such a
        // null's key reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value.iban)
        writer.name("p2pSenderName")
        nameInfoAdapter.toJson(writer, value.p2pSenderName)
        writer.name("p2pReceiverName")
        nameInfoAdapter.toJson(writer, value.p2pReceiverName)
        writer.name("entries")
        entryListAdapter.toJson(writer, value.propertyEntries)
        writer.name("coupons")
        couponListAdapter.toJson(writer, value.coupons)
        writer.name("orderDetailsUrl")
        stringAdapter.toJson(writer, value.orderDetailsUrl)
        writer.name("statusPendingUntilDate")
        dateAdapter.toJson(writer, value.statusPendingUntilDate)
        writer.name("bnplPurchaseLink")
        stringAdapter.toJson(writer, value.bnplPurchaseLink)
        writer.name("bnplUofActivationLink")
        stringAdapter.toJson(writer, value.bnplUofActivationLink)
        writer.endObject()
    }

    /**
     * The capacity 50 equals the length of the resulting label.
     */
    override fun toString(): String {
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(").append("OrderDetailResponseAllOfInfo").append(')')
            .toString()
    }
}
