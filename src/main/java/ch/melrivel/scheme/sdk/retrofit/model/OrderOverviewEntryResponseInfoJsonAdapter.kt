/*
 * Converts OrderOverviewEntryResponseInfo to and from JSON objects with Moshi, covering 34 named
 * properties. fromJson reads the object one name at a time through a shared Options table whose
 * index picks the property, hands each value to a per-type delegate adapter built from the Moshi
 * instance at construction, and records which optional keys appeared in two bit-mask words.
 * ctlModTs, ctlCreTs and orderUuid must be present and non-null, while the other 31 properties may
 * be missing or null. When every optional key appeared, the primary constructor is called
 * directly; otherwise a reflective defaults constructor is looked up once, cached, and given the
 * masks so the declared defaults fill the gaps. toJson writes all 34 names back in one fixed
 * order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Its only mutable state is the cached constructor; the delegate adapters and the name table are
 * fixed once construction finishes.
 */
internal class OrderOverviewEntryResponseInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderOverviewEntryResponseInfo>() {

    /**
     * Returns a non-null instance or throws a JsonDataException from Util when a required property
     * is null or missing; optional properties are never rejected for being null.
     */
    override fun fromJson(reader: JsonReader): OrderOverviewEntryResponseInfo {
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        // mask0 bit n stands for option index n from 3 to 31, and mask1 bit n stands for index 32
        // + n. Bits 0 to 2 of mask0 are never cleared, because the required properties are checked
        // by null tests instead.
        var mask1 = -1
        // Each local starts null. For an optional property, null after the loop can mean absent or
        // explicit JSON null, and only the mask bit tells these apart.
        var ctlModTs: OffsetDateTime? = null
        var ctlCreTs: OffsetDateTime? = null
        var orderUuid: UUID? = null
        var groupUuid: UUID? = null
        var failureReason: String? = null
        var sndPhaseTs: OffsetDateTime? = null
        var requestedAmount: BigDecimal? = null
        var authorizedAmount: BigDecimal? = null
        var paidAmount: BigDecimal? = null
        var discount: BigDecimal? = null
        var currency: String? = null
        var financialAccountId: String? = null
        var merchantName: String? = null
        var merchantBranchName: String? = null
        var merchantLogoUuid: UUID? = null
        var merchantConfirmation: Boolean? = null
        var paymentAuthorizationType: PaymentAuthorizationTypeInfo? = null
        var merchantTransactionReference: String? = null
        var orderType: OrderTypeInfo? = null
        var orderState: OrderStateInfo? = null
        var transactionSide: TransactionSideInfo? = null
        var p2pHasPicture: Boolean? = null
        var p2pHasGiftWrapping: Boolean? = null
        var p2pGiftIsUnboxed: Boolean? = null
        var p2pSenderMobileNr: String? = null
        var p2pRecipientMobileNr: String? = null
        var p2pInitiateMessage: String? = null
        var p2pInitiateContentReference: ContentReferenceInfo? = null
        var p2pReplyMessage: String? = null
        var p2pOrderWasResent: Boolean? = null
        var voucherType: VoucherTypeInfo? = null
        var uofTransactionType: UofTransactionTypeInfo? = null
        var creditProviderName: String? = null
        var bnplPurchaseOrderUuid: UUID? = null
        // beginObject fails if the next token does not open an object, so a JSON array or
        // primitive is rejected before any name is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, or -1 when it is not listed.
            // The when branches and the mask bit numbers both depend on that order.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right away; a key that never appears is caught
                // later by missingProperty. If a key repeats, the last value wins.
                0 -> ctlModTs = ctlModTsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctlModTs", "ctlModTs", reader)
                // Reuses the non-null OffsetDateTime adapter, so ctlCreTs gets the same null
                // rejection as ctlModTs.
                1 -> ctlCreTs = ctlModTsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctlCreTs", "ctlCreTs", reader)
                2 -> orderUuid = orderUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUuid", "orderUuid", reader)
                3 -> {
                    // An explicit null is stored and still clears bit 3, so the constructor
                    // receives that null instead of substituting the declared default.
                    groupUuid = nullableUuidAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    failureReason = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    sndPhaseTs = sndPhaseTsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    requestedAmount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    authorizedAmount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    paidAmount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    discount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    financialAccountId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    merchantBranchName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    merchantLogoUuid = nullableUuidAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    merchantConfirmation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    paymentAuthorizationType = paymentAuthorizationTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    merchantTransactionReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    orderType = orderTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    orderState = orderStateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    transactionSide = transactionSideAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    p2pHasPicture = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    p2pHasGiftWrapping = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    p2pGiftIsUnboxed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    p2pSenderMobileNr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    p2pRecipientMobileNr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    p2pInitiateMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    p2pInitiateContentReference = contentReferenceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    p2pReplyMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    p2pOrderWasResent = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    voucherType = voucherTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    uofTransactionType = uofTransactionTypeAdapter.fromJson(reader)
                    // 1 shl 31 is the sign bit (Int.MIN_VALUE), and its inverse is Int.MAX_VALUE,
                    // so clearing bit 31 leaves mask0 non-negative.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    creditProviderName = stringAdapter.fromJson(reader)
                    // Index 32 no longer fits in mask0's 32 bits, so creditProviderName and
                    // bnplPurchaseOrderUuid use bits 0 and 1 of mask1.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    bnplPurchaseOrderUuid = nullableUuidAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any enclosing
        // adapter.
        reader.endObject()
        // With all 31 optional keys seen, mask0 keeps only bits 0 to 2, giving 0b111 = 7, and
        // mask1 is ...11111100 = -4. If only discount is missing, bit 9 stays set and mask0 = 7 +
        // 512 = 519, so the else branch runs.
        if (mask0 == 7 && mask1 == -4) {
            // All optional properties were present, so the primary constructor can be used.
            return OrderOverviewEntryResponseInfo(
                ctlModTs = ctlModTs ?: throw Util.missingProperty("ctlModTs", "ctlModTs", reader),
                ctlCreTs = ctlCreTs ?: throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader),
                orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
                groupUuid = groupUuid,
                failureReason = failureReason,
                sndPhaseTs = sndPhaseTs,
                requestedAmount = requestedAmount,
                authorizedAmount = authorizedAmount,
                paidAmount = paidAmount,
                discount = discount,
                currency = currency,
                financialAccountId = financialAccountId,
                merchantName = merchantName,
                merchantBranchName = merchantBranchName,
                merchantLogoUuid = merchantLogoUuid,
                merchantConfirmation = merchantConfirmation,
                paymentAuthorizationType = paymentAuthorizationType,
                merchantTransactionReference = merchantTransactionReference,
                orderType = orderType,
                orderState = orderState,
                transactionSide = transactionSide,
                p2pHasPicture = p2pHasPicture,
                p2pHasGiftWrapping = p2pHasGiftWrapping,
                p2pGiftIsUnboxed = p2pGiftIsUnboxed,
                p2pSenderMobileNr = p2pSenderMobileNr,
                p2pRecipientMobileNr = p2pRecipientMobileNr,
                p2pInitiateMessage = p2pInitiateMessage,
                p2pInitiateContentReference = p2pInitiateContentReference,
                p2pReplyMessage = p2pReplyMessage,
                p2pOrderWasResent = p2pOrderWasResent,
                voucherType = voucherType,
                uofTransactionType = uofTransactionType,
                creditProviderName = creditProviderName,
                bnplPurchaseOrderUuid = bnplPurchaseOrderUuid,
            )
        } else {
            // Some optional properties were absent; the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<OrderOverviewEntryResponseInfo> = this.constructorRef
                ?: OrderOverviewEntryResponseInfo::class.java.getDeclaredConstructor(
                    OffsetDateTime::class.java, OffsetDateTime::class.java, UUID::class.java, UUID::class.java,
                    String::class.java, OffsetDateTime::class.java, BigDecimal::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, UUID::class.java, Boolean::class.javaObjectType,
                    PaymentAuthorizationTypeInfo::class.java, String::class.java, OrderTypeInfo::class.java,
                    OrderStateInfo::class.java, TransactionSideInfo::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, ContentReferenceInfo::class.java, String::class.java,
                    Boolean::class.javaObjectType, VoucherTypeInfo::class.java, UofTransactionTypeInfo::class.java,
                    String::class.java, UUID::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // On first use, constructorRef is filled by looking up the constructor that takes the
            // 34 property types, two Int mask words and the marker class. Later calls reuse it
            // without reflection; two threads racing on the first call may each look it up. A set
            // mask bit makes that parameter take its declared default, and a cleared bit uses the
            // passed value. The trailing null fills the marker slot. Exceptions thrown by the
            // constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                ctlModTs ?: throw Util.missingProperty("ctlModTs", "ctlModTs", reader),
                ctlCreTs ?: throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader),
                orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
                groupUuid,
                failureReason,
                sndPhaseTs,
                requestedAmount,
                authorizedAmount,
                paidAmount,
                discount,
                currency,
                financialAccountId,
                merchantName,
                merchantBranchName,
                merchantLogoUuid,
                merchantConfirmation,
                paymentAuthorizationType,
                merchantTransactionReference,
                orderType,
                orderState,
                transactionSide,
                p2pHasPicture,
                p2pHasGiftWrapping,
                p2pGiftIsUnboxed,
                p2pSenderMobileNr,
                p2pRecipientMobileNr,
                p2pInitiateMessage,
                p2pInitiateContentReference,
                p2pReplyMessage,
                p2pOrderWasResent,
                voucherType,
                uofTransactionType,
                creditProviderName,
                bnplPurchaseOrderUuid,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes from the object's properties alone, with no masks, so the output always lists names
     * in this order regardless of the order they were read in.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OrderOverviewEntryResponseInfo?,
    ) {
        // Null is rejected at the top level; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The three required properties go through non-null-typed adapters and are written first.
        writer.name("ctlModTs")
        ctlModTsAdapter.toJson(writer, value_.ctlModTs)
        writer.name("ctlCreTs")
        // Shares the adapter with ctlModTs, just as fromJson does.
        ctlModTsAdapter.toJson(writer, value_.ctlCreTs)
        writer.name("orderUuid")
        orderUuidAdapter.toJson(writer, value_.orderUuid)
        // Optional values are passed on even when null. Whether a name with a null value appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("groupUuid")
        nullableUuidAdapter.toJson(writer, value_.groupUuid)
        writer.name("failureReason")
        stringAdapter.toJson(writer, value_.failureReason)
        writer.name("sndPhaseTs")
        sndPhaseTsAdapter.toJson(writer, value_.sndPhaseTs)
        writer.name("requestedAmount")
        bigDecimalAdapter.toJson(writer, value_.requestedAmount)
        writer.name("authorizedAmount")
        bigDecimalAdapter.toJson(writer, value_.authorizedAmount)
        writer.name("paidAmount")
        bigDecimalAdapter.toJson(writer, value_.paidAmount)
        writer.name("discount")
        bigDecimalAdapter.toJson(writer, value_.discount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("financialAccountId")
        stringAdapter.toJson(writer, value_.financialAccountId)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value_.merchantName)
        writer.name("merchantBranchName")
        stringAdapter.toJson(writer, value_.merchantBranchName)
        writer.name("merchantLogoUuid")
        nullableUuidAdapter.toJson(writer, value_.merchantLogoUuid)
        writer.name("merchantConfirmation")
        booleanAdapter.toJson(writer, value_.merchantConfirmation)
        writer.name("paymentAuthorizationType")
        paymentAuthorizationTypeAdapter.toJson(writer, value_.paymentAuthorizationType)
        writer.name("merchantTransactionReference")
        stringAdapter.toJson(writer, value_.merchantTransactionReference)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value_.orderType)
        writer.name("orderState")
        orderStateAdapter.toJson(writer, value_.orderState)
        writer.name("transactionSide")
        transactionSideAdapter.toJson(writer, value_.transactionSide)
        writer.name("p2pHasPicture")
        booleanAdapter.toJson(writer, value_.p2pHasPicture)
        writer.name("p2pHasGiftWrapping")
        booleanAdapter.toJson(writer, value_.p2pHasGiftWrapping)
        writer.name("p2pGiftIsUnboxed")
        booleanAdapter.toJson(writer, value_.p2pGiftIsUnboxed)
        writer.name("p2pSenderMobileNr")
        stringAdapter.toJson(writer, value_.p2pSenderMobileNr)
        writer.name("p2pRecipientMobileNr")
        stringAdapter.toJson(writer, value_.p2pRecipientMobileNr)
        writer.name("p2pInitiateMessage")
        stringAdapter.toJson(writer, value_.p2pInitiateMessage)
        writer.name("p2pInitiateContentReference")
        contentReferenceAdapter.toJson(writer, value_.p2pInitiateContentReference)
        writer.name("p2pReplyMessage")
        stringAdapter.toJson(writer, value_.p2pReplyMessage)
        writer.name("p2pOrderWasResent")
        booleanAdapter.toJson(writer, value_.p2pOrderWasResent)
        writer.name("voucherType")
        voucherTypeAdapter.toJson(writer, value_.voucherType)
        writer.name("uofTransactionType")
        uofTransactionTypeAdapter.toJson(writer, value_.uofTransactionType)
        writer.name("creditProviderName")
        stringAdapter.toJson(writer, value_.creditProviderName)
        writer.name("bnplPurchaseOrderUuid")
        nullableUuidAdapter.toJson(writer, value_.bnplPurchaseOrderUuid)
        // Closes the object opened by beginObject above; the two calls must stay paired.
        writer.endObject()
    }

    /**
     * The capacity of 52 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 30 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("OrderOverviewEntryResponseInfo").append(')')
	}

  /**
   * Stays null until the first defaults-path read. Volatile makes the stored reference visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<OrderOverviewEntryResponseInfo>? = null

  /**
   * The name order defines indexes 0 to 33. Inserting or reordering names requires updating the
   * when branches, the mask bits, the constants 7 and -4, and the reflective parameter order
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ctlModTs", "ctlCreTs", "orderUuid", "groupUuid", "failureReason", "sndPhaseTs", "requestedAmount", "authorizedAmount", "paidAmount", "discount", "currency", "financialAccountId", "merchantName", "merchantBranchName",
      "merchantLogoUuid", "merchantConfirmation", "paymentAuthorizationType", "merchantTransactionReference", "orderType", "orderState", "transactionSide", "p2pHasPicture", "p2pHasGiftWrapping", "p2pGiftIsUnboxed", "p2pSenderMobileNr", "p2pRecipientMobileNr",
      "p2pInitiateMessage", "p2pInitiateContentReference", "p2pReplyMessage", "p2pOrderWasResent", "voucherType", "uofTransactionType", "creditProviderName", "bnplPurchaseOrderUuid")

  /**
   * Property initializers run during construction, so each delegate is resolved from moshi once
   * per adapter instance. The last argument labels the property in Moshi's lookup errors, and a
   * shared adapter carries only the first property's label.
   */
  private val ctlModTsAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "ctlModTs")

  /**
   * Non-null UUID delegate used only for orderUuid, the required identifier.
   */
  private val orderUuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

  /**
   * Shared by groupUuid, merchantLogoUuid and bnplPurchaseOrderUuid, all of which may be null.
   */
  private val nullableUuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "groupUuid")

  /**
   * Shared by all 11 optional String properties, from failureReason through creditProviderName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "failureReason")

  /**
   * Nullable OffsetDateTime used only for sndPhaseTs, separate from the non-null timestamp
   * adapter.
   */
  private val sndPhaseTsAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "sndPhaseTs")

  /**
   * Shared by requestedAmount, authorizedAmount, paidAmount and discount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "requestedAmount")

  /**
   * javaObjectType gives the boxed Boolean, so null can pass through. Shared by
   * merchantConfirmation and the four p2p flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "merchantConfirmation")

  /**
   * Each enum-like Info type from here on has its own nullable delegate, used by exactly one
   * property.
   */
  private val paymentAuthorizationTypeAdapter: JsonAdapter<PaymentAuthorizationTypeInfo?> = moshi.adapter(PaymentAuthorizationTypeInfo::class.java, emptySet(), "paymentAuthorizationType")

  private val orderTypeAdapter: JsonAdapter<OrderTypeInfo?> = moshi.adapter(OrderTypeInfo::class.java, emptySet(), "orderType")

  private val orderStateAdapter: JsonAdapter<OrderStateInfo?> = moshi.adapter(OrderStateInfo::class.java, emptySet(), "orderState")

  private val transactionSideAdapter: JsonAdapter<TransactionSideInfo?> = moshi.adapter(TransactionSideInfo::class.java, emptySet(), "transactionSide")

  /**
   * Used only for p2pInitiateContentReference; its nested JSON is handled by whatever adapter
   * moshi provides for ContentReferenceInfo.
   */
  private val contentReferenceAdapter: JsonAdapter<ContentReferenceInfo?> = moshi.adapter(ContentReferenceInfo::class.java, emptySet(), "p2pInitiateContentReference")

  private val voucherTypeAdapter: JsonAdapter<VoucherTypeInfo?> = moshi.adapter(VoucherTypeInfo::class.java, emptySet(), "voucherType")

  /**
   * Used only for uofTransactionType, read at index 31, which clears the sign bit of mask0.
   */
  private val uofTransactionTypeAdapter: JsonAdapter<UofTransactionTypeInfo?> = moshi.adapter(UofTransactionTypeInfo::class.java, emptySet(), "uofTransactionType")
}
