/*
 * Converts OrderDetailResponseInfo objects to and from JSON objects with Moshi. fromJson matches
 * each key against a fixed name table, hands the value to a delegate adapter chosen by value type,
 * and records in two bitmasks which optional keys actually appeared. It then builds the result
 * through the plain constructor when every optional key was seen, or otherwise through a
 * reflective constructor that takes those masks and is cached in constructorRef. toJson writes all
 * properties back under the same key names and in the same order. The delegate adapters and the
 * constructor cache are the only state, and calls share them.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * All delegate adapters are looked up once, when this adapter is constructed, so each fromJson and
 * toJson call only reuses them; the Moshi instance passed in must be able to supply an adapter for
 * every value type listed below.
 */
class OrderDetailResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailResponseInfo>() {
    /**
     * The position of each name in this table is the index that selectName returns, and the when
     * branches in fromJson and the mask bits depend on it: index i clears bit i of mask0 when i is
     * below 32, and bit i minus 32 of mask1 otherwise. For example, "groupUuid" at index 3 clears
     * bit 3 with 0xfffffff7. Inserting or reordering names without updating those branches would
     * send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ctlModTs",
        "ctlCreTs", "orderUuid", "groupUuid", "failureReason", "sndPhaseTs", "requestedAmount",
        "authorizedAmount", "paidAmount", "discount", "currency", "financialAccountId",
        "merchantName", "merchantBranchName", "merchantLogoUuid", "merchantConfirmation",
        "paymentAuthorizationType", "merchantTransactionReference", "orderType", "orderState",
        "transactionSide", "p2pHasPicture", "p2pHasGiftWrapping", "p2pGiftIsUnboxed",
        "p2pSenderMobileNr", "p2pRecipientMobileNr", "p2pInitiateMessage",
        "p2pInitiateContentReference", "p2pReplyMessage", "p2pOrderWasResent", "voucherType",
        "uofTransactionType", "creditProviderName", "bnplPurchaseOrderUuid", "iban",
        "p2pSenderName", "p2pReceiverName", "entries", "coupons", "orderDetailsUrl",
        "statusPendingUntilDate", "bnplPurchaseLink", "bnplUofActivationLink")

    /**
     * Both ctlModTs and ctlCreTs use this one adapter; the trailing name argument only labels the
     * lookup in Moshi's error if no adapter can be found for the type.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet<Annotation>(), "ctlModTs")

    private val uuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet<Annotation>(), "orderUuid")

    /**
     * This is requested exactly like uuidAdapter; the difference lies only in fromJson, where a
     * null from this adapter is stored for groupUuid, merchantLogoUuid or bnplPurchaseOrderUuid,
     * while a null orderUuid throws.
     */
    private val optionalUuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet<Annotation>(), "groupUuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "failureReason")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet<Annotation>(), "sndPhaseTs")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "requestedAmount")

    /**
     * The boxed Boolean type is used so that a property can hold null, and it matches the
     * Boolean::class.javaObjectType entries in the reflective constructor signature.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "merchantConfirmation")

    private val paymentAuthorizationTypeAdapter: JsonAdapter<PaymentAuthorizationTypeInfo> =
        moshi.adapter(PaymentAuthorizationTypeInfo::class.java, emptySet<Annotation>(),
            "paymentAuthorizationType")

    private val orderTypeAdapter: JsonAdapter<OrderTypeInfo> =
        moshi.adapter(OrderTypeInfo::class.java, emptySet<Annotation>(), "orderType")

    private val orderStateAdapter: JsonAdapter<OrderStateInfo> =
        moshi.adapter(OrderStateInfo::class.java, emptySet<Annotation>(), "orderState")

    private val transactionSideAdapter: JsonAdapter<TransactionSideInfo> =
        moshi.adapter(TransactionSideInfo::class.java, emptySet<Annotation>(), "transactionSide")

    private val contentReferenceAdapter: JsonAdapter<ContentReferenceInfo> =
        moshi.adapter(ContentReferenceInfo::class.java, emptySet<Annotation>(),
            "p2pInitiateContentReference")

    private val voucherTypeAdapter: JsonAdapter<VoucherTypeInfo> =
        moshi.adapter(VoucherTypeInfo::class.java, emptySet<Annotation>(), "voucherType")

    private val uofTransactionTypeAdapter: JsonAdapter<UofTransactionTypeInfo> =
        moshi.adapter(UofTransactionTypeInfo::class.java, emptySet<Annotation>(),
            "uofTransactionType")

    private val nameInfoAdapter: JsonAdapter<NameInfo> =
        moshi.adapter(NameInfo::class.java, emptySet<Annotation>(), "p2pSenderName")

    /**
     * The list adapter fills the Kotlin property propertyEntries, which is read from and written
     * to the JSON key "entries" at index 37 of options.
     */
    private val entriesAdapter: JsonAdapter<List<OrderDetailResponseMinusOrderDetailEntryInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderDetailResponseMinusOrderDetailEntryInfo::class.java), emptySet<Annotation>(),
            "propertyEntries")

    private val couponsAdapter: JsonAdapter<List<OrderDetailCouponInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderDetailCouponInfo::class.java),
            emptySet<Annotation>(), "coupons")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet<Annotation>(), "statusPendingUntilDate")

    /**
     * Caches the reflective constructor after the first lookup; Volatile makes a stored value
     * visible to other threads, and if two first calls race, each looks the constructor up and the
     * last store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<OrderDetailResponseInfo>? = null

    /**
     * Returns a populated OrderDetailResponseInfo, or throws when ctlModTs, ctlCreTs or orderUuid
     * is null or absent. Keys not found in options are skipped, and a repeated key overwrites the
     * earlier value. An optional key given as explicit null is passed on as null, while an absent
     * optional key leaves its mask bit set, so the constructor applies its own default value for
     * that property instead.
     */
    override fun fromJson(reader: JsonReader): OrderDetailResponseInfo? {
        reader.beginObject()
        // Both masks start with every bit set, and a bit that is still set at the end marks an
        // optional property whose key never appeared. Bits 0 to 2 of mask0 belong to the three
        // required properties and are never cleared.
        var mask0 = -1
        var mask1 = -1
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
        var iban: String? = null
        var p2pSenderName: NameInfo? = null
        var p2pReceiverName: NameInfo? = null
        var entries: List<OrderDetailResponseMinusOrderDetailEntryInfo>? = null
        var coupons: List<OrderDetailCouponInfo>? = null
        var orderDetailsUrl: String? = null
        var statusPendingUntilDate: LocalDate? = null
        var bnplPurchaseLink: String? = null
        var bnplUofActivationLink: String? = null
        // Reads key and value pairs until the object ends, so the order of keys in the input does
        // not matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // For required keys an explicit JSON null fails immediately with unexpectedNull;
                // an entirely missing key is caught later by missingProperty when the object is
                // built.
                0 -> ctlModTs = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ctlModTs", "ctlModTs", reader)
                1 -> ctlCreTs = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ctlCreTs", "ctlCreTs", reader)
                2 -> orderUuid = uuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderUuid", "orderUuid", reader)
                // Optional branches clear their bit even when the value read is null, which is
                // what separates an explicit null from an absent key.
                3 -> {
                    groupUuid = optionalUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    failureReason = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sndPhaseTs = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    requestedAmount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    authorizedAmount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    paidAmount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    discount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    financialAccountId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    merchantBranchName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    merchantLogoUuid = optionalUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    merchantConfirmation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    paymentAuthorizationType = paymentAuthorizationTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    merchantTransactionReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    orderType = orderTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    orderState = orderStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    transactionSide = transactionSideAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    p2pHasPicture = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    p2pHasGiftWrapping = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    p2pGiftIsUnboxed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    p2pSenderMobileNr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    p2pRecipientMobileNr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    p2pInitiateMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    p2pInitiateContentReference = contentReferenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    p2pReplyMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    p2pOrderWasResent = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    voucherType = voucherTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    uofTransactionType = uofTransactionTypeAdapter.fromJson(reader)
                    // Index 31 clears the top bit of mask0. The literal 0x7fffffff already fits in
                    // an Int, so unlike the other branches it needs no toInt conversion.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    creditProviderName = stringAdapter.fromJson(reader)
                    // From index 32 onward the bits go into mask1 starting again at bit 0:
                    // creditProviderName clears bit 0 with 0xfffffffe, and bnplUofActivationLink
                    // at index 42 clears bit 10 with 0xfffffbff.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    bnplPurchaseOrderUuid = optionalUuidAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    iban = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    p2pSenderName = nameInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    p2pReceiverName = nameInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    entries = entriesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    coupons = couponsAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    orderDetailsUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    statusPendingUntilDate = localDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    bnplPurchaseLink = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    bnplUofActivationLink = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // after this object.
        reader.endObject()
        // All optional properties were read, so no defaults are needed
        if (mask0 == 0x7 && mask1 == -0x800) {
            // mask0 equal to 0x7 means bits 3 through 31 were all cleared, and mask1 equal to
            // -0x800 (0xfffff800) means bits 0 through 10 were cleared, so every optional key
            // appeared. If only "iban" were absent, bit 2 of mask1 would remain set, giving
            // 0xfffff804, and the reflective path below would run instead.
            return OrderDetailResponseInfo(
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
                iban,
                p2pSenderName,
                p2pReceiverName,
                entries,
                coupons,
                orderDetailsUrl,
                statusPendingUntilDate,
                bnplPurchaseLink,
                bnplUofActivationLink
            )
        } else {
            // Looks up the constructor whose parameters are the 43 property types in declaration
            // order, followed by two int masks and Moshi's default-constructor marker type; Kotlin
            // provides this form for classes with default parameter values. Every entry here must
            // match the property order used in the argument lists, or the lookup will fail.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: OrderDetailResponseInfo::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
                OffsetDateTime::class.java, UUID::class.java, UUID::class.java, String::class.java,
                OffsetDateTime::class.java, BigDecimal::class.java, BigDecimal::class.java,
                BigDecimal::class.java, BigDecimal::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, UUID::class.java,
                Boolean::class.javaObjectType, PaymentAuthorizationTypeInfo::class.java,
                String::class.java, OrderTypeInfo::class.java, OrderStateInfo::class.java,
                TransactionSideInfo::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, ContentReferenceInfo::class.java,
                String::class.java, Boolean::class.javaObjectType, VoucherTypeInfo::class.java,
                UofTransactionTypeInfo::class.java, String::class.java, UUID::class.java,
                String::class.java, NameInfo::class.java, NameInfo::class.java, List::class.java,
                List::class.java, String::class.java, LocalDate::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Each set bit in mask0 and mask1 tells the constructor to ignore the corresponding
            // argument and use that parameter's default. The required properties are still checked
            // for null before the call, and the final null fills the marker slot.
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
                iban,
                p2pSenderName,
                p2pReceiverName,
                entries,
                coupons,
                orderDetailsUrl,
                statusPendingUntilDate,
                bnplPurchaseLink,
                bnplUofActivationLink,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one JSON object for a non-null value; passing null throws, so callers that may hold
     * null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options table, and null property values
        // are handed to the delegate adapters. Whether a null pair actually appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ctlModTs")
        offsetDateTimeAdapter.toJson(writer, value.ctlModTs)
        writer.name("ctlCreTs")
        offsetDateTimeAdapter.toJson(writer, value.ctlCreTs)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.name("groupUuid")
        optionalUuidAdapter.toJson(writer, value.groupUuid)
        writer.name("failureReason")
        stringAdapter.toJson(writer, value.failureReason)
        writer.name("sndPhaseTs")
        nullableOffsetDateTimeAdapter.toJson(writer, value.sndPhaseTs)
        writer.name("requestedAmount")
        bigDecimalAdapter.toJson(writer, value.requestedAmount)
        writer.name("authorizedAmount")
        bigDecimalAdapter.toJson(writer, value.authorizedAmount)
        writer.name("paidAmount")
        bigDecimalAdapter.toJson(writer, value.paidAmount)
        writer.name("discount")
        bigDecimalAdapter.toJson(writer, value.discount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("financialAccountId")
        stringAdapter.toJson(writer, value.financialAccountId)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("merchantBranchName")
        stringAdapter.toJson(writer, value.merchantBranchName)
        writer.name("merchantLogoUuid")
        optionalUuidAdapter.toJson(writer, value.merchantLogoUuid)
        writer.name("merchantConfirmation")
        booleanAdapter.toJson(writer, value.merchantConfirmation)
        writer.name("paymentAuthorizationType")
        paymentAuthorizationTypeAdapter.toJson(writer, value.paymentAuthorizationType)
        writer.name("merchantTransactionReference")
        stringAdapter.toJson(writer, value.merchantTransactionReference)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value.orderType)
        writer.name("orderState")
        orderStateAdapter.toJson(writer, value.orderState)
        writer.name("transactionSide")
        transactionSideAdapter.toJson(writer, value.transactionSide)
        writer.name("p2pHasPicture")
        booleanAdapter.toJson(writer, value.p2pHasPicture)
        writer.name("p2pHasGiftWrapping")
        booleanAdapter.toJson(writer, value.p2pHasGiftWrapping)
        writer.name("p2pGiftIsUnboxed")
        booleanAdapter.toJson(writer, value.p2pGiftIsUnboxed)
        writer.name("p2pSenderMobileNr")
        stringAdapter.toJson(writer, value.p2pSenderMobileNr)
        writer.name("p2pRecipientMobileNr")
        stringAdapter.toJson(writer, value.p2pRecipientMobileNr)
        writer.name("p2pInitiateMessage")
        stringAdapter.toJson(writer, value.p2pInitiateMessage)
        writer.name("p2pInitiateContentReference")
        contentReferenceAdapter.toJson(writer, value.p2pInitiateContentReference)
        writer.name("p2pReplyMessage")
        stringAdapter.toJson(writer, value.p2pReplyMessage)
        writer.name("p2pOrderWasResent")
        booleanAdapter.toJson(writer, value.p2pOrderWasResent)
        writer.name("voucherType")
        voucherTypeAdapter.toJson(writer, value.voucherType)
        writer.name("uofTransactionType")
        uofTransactionTypeAdapter.toJson(writer, value.uofTransactionType)
        writer.name("creditProviderName")
        stringAdapter.toJson(writer, value.creditProviderName)
        writer.name("bnplPurchaseOrderUuid")
        optionalUuidAdapter.toJson(writer, value.bnplPurchaseOrderUuid)
        writer.name("iban")
        stringAdapter.toJson(writer, value.iban)
        writer.name("p2pSenderName")
        nameInfoAdapter.toJson(writer, value.p2pSenderName)
        writer.name("p2pReceiverName")
        nameInfoAdapter.toJson(writer, value.p2pReceiverName)
        writer.name("entries")
        // The Kotlin property propertyEntries is written under the key "entries", which is the
        // same key that fromJson reads at index 37, so output from this method can be parsed back
        // by fromJson.
        entriesAdapter.toJson(writer, value.propertyEntries)
        writer.name("coupons")
        couponsAdapter.toJson(writer, value.coupons)
        writer.name("orderDetailsUrl")
        stringAdapter.toJson(writer, value.orderDetailsUrl)
        writer.name("statusPendingUntilDate")
        localDateAdapter.toJson(writer, value.statusPendingUntilDate)
        writer.name("bnplPurchaseLink")
        stringAdapter.toJson(writer, value.bnplPurchaseLink)
        writer.name("bnplUofActivationLink")
        stringAdapter.toJson(writer, value.bnplUofActivationLink)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, useful when listing or debugging the
     * adapters that Moshi holds.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("OrderDetailResponseInfo").append(')')
    }
}
