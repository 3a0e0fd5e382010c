/*
 * Maps JalleriaMessageDataFromSASInfo to and from a twenty-key JSON object, passing each value to
 * an adapter fetched from the Moshi instance when the adapter is constructed. fromJson streams the
 * object once and matches each name against the options table by index. It skips unknown keys,
 * holds each value in a local and clears a mask bit for every optional field it sees. Four fields,
 * messageType, contentId, messageCreateDate and listId, must be present and non-null, or a
 * JsonDataException is thrown. If every optional key appeared, the primary constructor is used;
 * otherwise a cached reflective default-arguments constructor receives the mask. toJson writes all
 * twenty keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

class JalleriaMessageDataFromSASInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JalleriaMessageDataFromSASInfo>() {
  /**
   * The name order here fixes the indexes that selectName returns, and both the when branches and
   * the mask bit positions depend on them: index n pairs with bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageType", "contentId",
      "messageCreateDate", "listId", "messageTypeId", "messageStatus", "individualDiscount",
      "messageValidDate", "stampTotalRequired", "variablePlaceHolders", "externalMessageId",
      "currentBalance", "isReminder", "p2pMobilePhoneNumber", "p2pTransactionValue",
      "p2pTransactionId", "msgText", "stampCurrent", "stampMissing", "transactionValue")

  private val messageTypeAdapter: JsonAdapter<SASMessageTypeInfo> =
      moshi.adapter(SASMessageTypeInfo::class.java, emptySet(), "messageType")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "contentId")

  /**
   * This is a non-null Long adapter; the value ends up in a primitive long constructor parameter,
   * so a JSON null is rejected while reading.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "messageCreateDate")

  /**
   * listIdAdapter and stringAdapter are both String adapters; listId uses its own, and every other
   * string field shares stringAdapter.
   */
  private val listIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageTypeId")

  private val statusAdapter: JsonAdapter<SASMessageStatusInfo> =
      moshi.adapter(SASMessageStatusInfo::class.java, emptySet(), "messageStatus")

  private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "individualDiscount")

  private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "messageValidDate")

  /**
   * javaObjectType requests the boxed Integer adapter, so stampTotalRequired, stampCurrent and
   * stampMissing can hold null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "stampTotalRequired")

  private val placeHoldersAdapter: JsonAdapter<VariablePlaceHoldersInfo> =
      moshi.adapter(VariablePlaceHoldersInfo::class.java, emptySet(), "variablePlaceHolders")

  /**
   * The boxed Boolean type lets isReminder be null instead of forcing a primitive false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReminder")

  private val p2pTransactionIdAdapter: JsonAdapter<UUID> =
      moshi.adapter(UUID::class.java, emptySet(), "p2pTransactionId")

  @Volatile
  private var constructorRef: Constructor<JalleriaMessageDataFromSASInfo>? = null

  override fun fromJson(reader: JsonReader): JalleriaMessageDataFromSASInfo {
    var messageType: SASMessageTypeInfo? = null
    var contentId: UUID? = null
    var messageCreateDate: Long? = null
    var listId: String? = null
    var messageTypeId: String? = null
    var messageStatus: SASMessageStatusInfo? = null
    var individualDiscount: BigDecimal? = null
    var messageValidDate: LocalDate? = null
    var stampTotalRequired: Int? = null
    var variablePlaceHolders: VariablePlaceHoldersInfo? = null
    var externalMessageId: String? = null
    var currentBalance: BigDecimal? = null
    var isReminder: Boolean? = null
    var p2pMobilePhoneNumber: String? = null
    var p2pTransactionValue: BigDecimal? = null
    var p2pTransactionId: UUID? = null
    var msgText: String? = null
    var stampCurrent: Int? = null
    var stampMissing: Int? = null
    var transactionValue: BigDecimal? = null
    // Starts with all 32 bits set. Branches 4 to 19 clear bit n for field n. Bits 0 to 3 are never
    // cleared, because the four required fields are passed directly and checked separately.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails at once, with the reader's path in the error,
          // rather than waiting for the check after the object ends.
          messageType = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType",
              "messageType", reader)
        }
        1 -> {
          contentId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
              "contentId", reader)
        }
        2 -> {
          messageCreateDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageCreateDate",
              "messageCreateDate", reader)
        }
        3 -> {
          listId = listIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listId", "listId",
              reader)
        }
        4 -> {
          // Optional fields accept JSON null: the value is stored as null and the bit is still
          // cleared, so an explicit null counts as present.
          messageTypeId = stringAdapter.fromJson(reader)
          // 0xffffffef clears bit 4; each later branch clears the next bit, up to bit 19 with
          // 0xfff7ffff. A repeated key overwrites the earlier value and clears the same bit again.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          messageStatus = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          individualDiscount = decimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          messageValidDate = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          stampTotalRequired = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          variablePlaceHolders = placeHoldersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          externalMessageId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          currentBalance = decimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          isReminder = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          p2pMobilePhoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          p2pTransactionValue = decimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          p2pTransactionId = p2pTransactionIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          msgText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          stampCurrent = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          stampMissing = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          transactionValue = decimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
      }
    }
    // endObject runs before any missing-field check, so the whole object is consumed before
    // construction can fail.
    reader.endObject()
    // 0xfff0000f keeps bits 0 to 3 and 20 to 31 set and bits 4 to 19 clear, which means all
    // sixteen optional keys appeared. Example: the four required keys plus only msgText leave
    // mask0 at 0xfffeffff, so the else branch runs.
    return if (mask0 == 0xfff0000f.toInt()) {
      // Absent required keys throw missingProperty here; the null checks in the when branches only
      // cover keys that were present.
      JalleriaMessageDataFromSASInfo(
          messageType = messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
          contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
          messageCreateDate = messageCreateDate ?: throw Util.missingProperty("messageCreateDate",
              "messageCreateDate", reader),
          listId = listId ?: throw Util.missingProperty("listId", "listId", reader),
          messageTypeId = messageTypeId,
          messageStatus = messageStatus,
          individualDiscount = individualDiscount,
          messageValidDate = messageValidDate,
          stampTotalRequired = stampTotalRequired,
          variablePlaceHolders = variablePlaceHolders,
          externalMessageId = externalMessageId,
          currentBalance = currentBalance,
          isReminder = isReminder,
          p2pMobilePhoneNumber = p2pMobilePhoneNumber,
          p2pTransactionValue = p2pTransactionValue,
          p2pTransactionId = p2pTransactionId,
          msgText = msgText,
          stampCurrent = stampCurrent,
          stampMissing = stampMissing,
          transactionValue = transactionValue
      )
    } else {
      // Looks up the Kotlin-generated default-arguments constructor: the twenty field types, then
      // an int mask and a DefaultConstructorMarker. messageCreateDate is primitive long
      // (java.lang.Long.TYPE), while the Int and Boolean fields use boxed types so they can be
      // null.
      @Suppress("DEPRECATION")
      val localConstructorRef = constructorRef ?: JalleriaMessageDataFromSASInfo::class.java.getDeclaredConstructor(SASMessageTypeInfo::class.java,
          UUID::class.java, java.lang.Long.TYPE, String::class.java, String::class.java,
          SASMessageStatusInfo::class.java, BigDecimal::class.java, LocalDate::class.java,
          Int::class.javaObjectType, VariablePlaceHoldersInfo::class.java, String::class.java,
          BigDecimal::class.java, Boolean::class.javaObjectType, String::class.java,
          BigDecimal::class.java, UUID::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Required fields are checked again because this branch skips the primary constructor call.
      // Set bits in the mask select defaults for parameters whose keys were absent, and the
      // trailing null fills the marker slot.
      localConstructorRef.newInstance(
          messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
          contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
          messageCreateDate ?: throw Util.missingProperty("messageCreateDate", "messageCreateDate",
              reader),
          listId ?: throw Util.missingProperty("listId", "listId", reader),
          messageTypeId,
          messageStatus,
          individualDiscount,
          messageValidDate,
          stampTotalRequired,
          variablePlaceHolders,
          externalMessageId,
          currentBalance,
          isReminder,
          p2pMobilePhoneNumber,
          p2pTransactionValue,
          p2pTransactionId,
          msgText,
          stampCurrent,
          stampMissing,
          transactionValue,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JalleriaMessageDataFromSASInfo?) {
    if (value == null) {
      // A null root value is rejected; callers must wrap the adapter with nullSafe() to write
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and every key is written every
    // time: each property goes to its adapter even when it is null.
    writer.beginObject()
    writer.name("messageType")
    messageTypeAdapter.toJson(writer, value.messageType)
    writer.name("contentId")
    uuidAdapter.toJson(writer, value.contentId)
    writer.name("messageCreateDate")
    longAdapter.toJson(writer, value.messageCreateDate)
    writer.name("listId")
    listIdAdapter.toJson(writer, value.listId)
    writer.name("messageTypeId")
    stringAdapter.toJson(writer, value.messageTypeId)
    writer.name("messageStatus")
    statusAdapter.toJson(writer, value.messageStatus)
    writer.name("individualDiscount")
    decimalAdapter.toJson(writer, value.individualDiscount)
    writer.name("messageValidDate")
    dateAdapter.toJson(writer, value.messageValidDate)
    writer.name("stampTotalRequired")
    intAdapter.toJson(writer, value.stampTotalRequired)
    writer.name("variablePlaceHolders")
    placeHoldersAdapter.toJson(writer, value.variablePlaceHolders)
    writer.name("externalMessageId")
    stringAdapter.toJson(writer, value.externalMessageId)
    writer.name("currentBalance")
    decimalAdapter.toJson(writer, value.currentBalance)
    writer.name("isReminder")
    booleanAdapter.toJson(writer, value.isReminder)
    writer.name("p2pMobilePhoneNumber")
    stringAdapter.toJson(writer, value.p2pMobilePhoneNumber)
    writer.name("p2pTransactionValue")
    decimalAdapter.toJson(writer, value.p2pTransactionValue)
    writer.name("p2pTransactionId")
    p2pTransactionIdAdapter.toJson(writer, value.p2pTransactionId)
    writer.name("msgText")
    stringAdapter.toJson(writer, value.msgText)
    writer.name("stampCurrent")
    intAdapter.toJson(writer, value.stampCurrent)
    writer.name("stampMissing")
    intAdapter.toJson(writer, value.stampMissing)
    writer.name("transactionValue")
    decimalAdapter.toJson(writer, value.transactionValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("JalleriaMessageDataFromSASInfo").append(')')
  }
}
