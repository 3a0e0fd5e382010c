/*
 * Converts OrderDetailCoupon objects to and from JSON for Gson by hand, covering nine nullable
 * properties: two UUIDs, two BigDecimal discounts, a SASMessageType, a string and three stamp
 * counts. Writing emits every property in a fixed order, each under a name JsonFieldWriter picks
 * from a numeric id, with the value's adapter obtained from GsonAdapterResolver. Reading walks the
 * object's keys, maps each to an id through JsonFieldReader and fills a fresh instance, using the
 * Gson instance's own adapter for each type. Write-side and read-side ids are numbered
 * independently.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderDetailCoupon
import ch.melrivel.scheme.sdk.model.SASMessageType
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.UUID

class OrderDetailCouponAdapter(
	private val gson: Gson,
	private val fieldReader: JsonFieldReader,
	private val fieldWriter: JsonFieldWriter
) : TypeAdapter<OrderDetailCoupon?>(), JsonTypeMarker {
	// Every field is written, null or not.
	override fun write(writer: JsonWriter, value: OrderDetailCoupon?) {
		// A null coupon becomes a JSON null instead of an object.
		if (value == null) {
			writer.nullValue()
		} else {
			writer.beginObject()
			val contentId = value.contentId
			fieldWriter.writeFieldName(writer, 52)
			GsonAdapterResolver.adapterFor<UUID>(gson, java.util.UUID::class.java, contentId).write(
				writer,
				contentId
			)
			val couponDiscount = value.couponDiscount
			fieldWriter.writeFieldName(writer, 111)
			GsonAdapterResolver.adapterFor<BigDecimal>(gson, java.math.BigDecimal::class.java, couponDiscount)
				.write(
					writer,
					couponDiscount
				)
			val couponType = value.couponType
			fieldWriter.writeFieldName(writer, 19)
			GsonAdapterResolver.adapterFor<SASMessageType>(
				gson,
				ch.melrivel.scheme.sdk.model.SASMessageType::class.java,
				couponType
			).write(
				writer,
				couponType
			)
			val individualDiscount = value.individualDiscount
			fieldWriter.writeFieldName(writer, 166)
			GsonAdapterResolver.adapterFor<BigDecimal>(gson, java.math.BigDecimal::class.java, individualDiscount).write(
				writer,
				individualDiscount
			)
			val messageId = value.messageId
			fieldWriter.writeFieldName(writer, 126)
			GsonAdapterResolver.adapterFor<UUID>(gson, java.util.UUID::class.java, messageId).write(
				writer,
				messageId
			)
			val messageTypeId = value.messageTypeId
			fieldWriter.writeFieldName(writer, 103)
			GsonAdapterResolver.adapterFor<String>(gson, kotlin.String::class.java, messageTypeId).write(
				writer,
				messageTypeId
			)
			val stampCollectedInTransaction = value.stampCollectedInTransaction
			fieldWriter.writeFieldName(writer, 130)
			// javaObjectType selects the boxed Integer class, which matches the nullable Int
			// property rather than primitive int.
			GsonAdapterResolver.adapterFor<Int>(gson, Int::class.javaObjectType, stampCollectedInTransaction).write(
				writer,
				stampCollectedInTransaction
			)
			val stampCurrent = value.stampCurrent
			fieldWriter.writeFieldName(writer, 13)
			GsonAdapterResolver.adapterFor<Int>(gson, Int::class.javaObjectType, stampCurrent).write(
				writer,
				stampCurrent
			)
			val stampTotalRequired = value.stampTotalRequired
			fieldWriter.writeFieldName(writer, 4)
			GsonAdapterResolver.adapterFor<Int>(gson, Int::class.javaObjectType, stampTotalRequired).write(
				writer,
				stampTotalRequired
			)
			writer.endObject()
		}
	}
	override fun read(reader: JsonReader): OrderDetailCoupon? {
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue()
			return null
		}
		// Starting from a default instance means properties missing from the input keep their
		// defaults.
		val newInstance = OrderDetailCoupon()
		reader.beginObject()
		while (reader.hasNext()) {
			val readFieldId = fieldReader.readFieldId(reader)
			// Checked before dispatch, so each branch can either read the value or consume the
			// null token itself.
			val value: Boolean = reader.peek() != JsonToken.NULL
			when (readFieldId) {
				11 -> {
					newInstance.contentId = if (value) gson.getAdapter(UUID::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				50 -> {
					newInstance.stampTotalRequired = if (value) gson.getAdapter(Int::class.javaObjectType).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				57 -> {
					newInstance.stampCurrent = if (value) gson.getAdapter(Int::class.javaObjectType).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				74 -> {
					newInstance.stampCollectedInTransaction = if (value) gson.getAdapter(Int::class.javaObjectType).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				81 -> {
					newInstance.messageId = if (value) gson.getAdapter(UUID::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				84 -> {
					// couponType is decoded by whatever adapter the Gson instance has registered
					// for SASMessageType.
					newInstance.couponType = if (value) gson.getAdapter(SASMessageType::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				101 -> {
					newInstance.individualDiscount = if (value) gson.getAdapter(BigDecimal::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				143 -> {
					newInstance.couponDiscount = if (value) gson.getAdapter(BigDecimal::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				177 -> {
					newInstance.messageTypeId = if (value) gson.getAdapter(String::class.java).read(reader)
					else {
						reader.nextNull()
						null
					}
				}
				else -> {
					// Unrecognized ids are skipped, so extra fields in the input do not break
					// parsing.
					reader.skipValue()
				}
			}
		}
		// endObject succeeds only because every branch consumed exactly one value; a branch that
		// read nothing would leave the reader mid-object and make this throw.
		reader.endObject()
		return newInstance
	}
}
