/*
 * Converts PaymentInformationResponseInfo to and from JSON with Moshi, giving each property to a
 * per-type adapter that is built once from the Moshi instance passed in. Reading matches property
 * names by index against a fixed options table. It rejects an absent or null status,
 * couponsPossible or shouldRedirectToReceiptUrl, and records in a bit mask which of the other 27
 * properties were seen. That mask decides between the plain constructor and a reflective one that
 * fills in Kotlin defaults, which is cached in constructorRef after its first lookup. Writing
 * emits all 30 properties in the same order as the options table, with one key produced at runtime
 * by decodeString.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.UUID
import o.ScrollingTabContainerView

/**
 * The moshi parameter is only used while the adapter fields below are initialised and is not kept
 * as a property.
 */
internal class PaymentInformationResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInformationResponseInfo>() {
    /**
     * The companion members are shared by every instance, so decodeKey and the decoding routine
     * apply to all adapters of this class at once.
     */
    companion object {
        /**
         * As a public mutable JvmField, decodeKey can be reassigned from outside; only its low 32
         * bits are used, through toInt(), and a new value changes every name decoded after that
         * point.
         */
        @JvmField
        var decodeKey = -8754202937740367405L

        // Decodes an obfuscated string and stores it in position[0]
        private fun decodeString(i: Int, string: CharArray, position: Array<Any?>) {
            var modifiedString = ""
            val lock = ScrollingTabContainerView.lock
            // The loop index and the seed are static fields on ScrollingTabContainerView rather
            // than locals, so this lock serialises every user of those counters; without it two
            // concurrent decodes would advance each other's index.
            synchronized(lock) {
                ScrollingTabContainerView.secondCounter = i

                ScrollingTabContainerView.firstCounter = 0
                val array = CharArray(string.size)
                while (ScrollingTabContainerView.firstCounter < string.size) {
                    // Each output char at index k is the input char xor (k * i) xor the key's low
                    // 32 bits, cut to 16 bits by toChar; at k = 2 with i = 57829 the middle term
                    // is 115658, and at k = 0 the middle term is 0, so the first char depends only
                    // on the input char and the key.
                    val eInt = string[ScrollingTabContainerView.firstCounter].code
                    val c2 = ScrollingTabContainerView.firstCounter
                    val c3 = c2 * ScrollingTabContainerView.secondCounter
                    val eInt2 = eInt xor c3
                    array[ScrollingTabContainerView.firstCounter] = (eInt2 xor decodeKey.toInt()).toChar()

                    ScrollingTabContainerView.firstCounter++
                }

                modifiedString = String(array)
            }

            // The result is handed back through the one-element array, and callers cast
            // position[0] to String; an empty input array yields an empty string.
            position[0] = modifiedString
        }
    }

    /**
     * The order of names here fixes the index that selectName returns, which both the when
     * branches and the mask bits in fromJson rely on; inserting or reordering a name shifts every
     * later branch and bit.
     */
    private val options: JsonReader.Options = run {
        val decoded = arrayOfNulls<Any>(1)
        // Every decodeString call site passes this same eleven-char array with a seed built from
        // 57829 and a platform call, and the result fills slot 3 of the table.
        decodeString(
            TypedValue.complexToFloat(0).compareTo(0.0f) + 57829,
            charArrayOf(
                '\ue9a3', '\u0857', '\u2a70', '\u4c0e', '\u6e2e', '\u80c4',
                '\ua2ea', '\uc4c5', '\ue68e', '\u18b7', '\u3b45'
            ),
            decoded
        )
        // Slot 3 is the interned decoded name, so fromJson stores its value in identifier, and
        // writeInfo writes pairingUuid under a name decoded from the same array.
        JsonReader.Options.of(
            "status", "couponsPossible", "shouldRedirectToReceiptUrl",
            (decoded[0] as String).intern(),
            "orderUuid", "amount", "currency", "availableAmount", "availableAmountCurrency",
            "paymentPossible", "pinlessPaymentAllowed", "confirmationNeeded", "beaconId", "token",
            "merchantUuid", "merchantName", "merchantLogoUuid", "orderType", "merchantConfirmation",
            "paymentAuthorizationType", "terminalExtId", "branchName", "merchantLoyalties",
            "couponsToBeRedeemed", "startingOrigin", "errorCode", "errorText", "receiptUrl",
            "receiptButtonText", "bnplPaymentInfo"
        )
    }

    /**
     * The third argument to moshi.adapter only labels errors raised while the adapter is being
     * looked up; it does not choose which JSON key is read.
     */
    private val statusAdapter: JsonAdapter<PaymentInformationResponseStateInfo> = moshi.adapter(
        PaymentInformationResponseStateInfo::class.java, emptySet(), "status"
    )

    /**
     * Boolean::class.java is the primitive boolean class, so this single adapter serves both
     * non-null flags, couponsPossible and shouldRedirectToReceiptUrl.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "couponsPossible"
    )

    /**
     * One UUID adapter is shared by the decoded slot, orderUuid, merchantUuid and
     * merchantLogoUuid; its error label is the decoded name.
     */
    private val uuidAdapter: JsonAdapter<UUID?> = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            KeyEvent.getDeadChar(0, 0) + 57829,
            charArrayOf(
                '\ue9a3', '\u0857', '\u2a70', '\u4c0e', '\u6e2e', '\u80c4',
                '\ua2ea', '\uc4c5', '\ue68e', '\u18b7', '\u3b45'
            ),
            decoded
        )
        moshi.adapter(
            UUID::class.java, emptySet(),
            (decoded[0] as String).intern()
        )
    }

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(), "amount"
    )

    /**
     * This adapter is shared by every String property, including paymentPossible, which is read
     * and written as a string rather than a boolean.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so this adapter can carry null for the three
     * optional flags, unlike booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "pinlessPaymentAllowed"
    )

    private val orderTypeAdapter: JsonAdapter<OrderTypeInfo?> = moshi.adapter(
        OrderTypeInfo::class.java,
        emptySet(), "orderType"
    )

    private val paymentAuthorizationTypeAdapter: JsonAdapter<PaymentAuthorizationTypeInfo?> = moshi.adapter(
        PaymentAuthorizationTypeInfo::class.java,
        emptySet(), "paymentAuthorizationType"
    )

    /**
     * Types.newParameterizedType builds the List element type, so each list entry goes through the
     * adapter Moshi has for MerchantLoyaltyResponseInfo; the same pattern is used for
     * couponsToBeRedeemed.
     */
    private val merchantLoyaltiesAdapter: JsonAdapter<List<MerchantLoyaltyResponseInfo>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MerchantLoyaltyResponseInfo::class.java
        ),
        emptySet(), "merchantLoyalties"
    )

    private val couponsToBeRedeemedAdapter: JsonAdapter<List<CouponDataFromSASInfo>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            CouponDataFromSASInfo::class.java
        ),
        emptySet(), "couponsToBeRedeemed"
    )

    private val startingOriginAdapter: JsonAdapter<StartingOriginInfo?> = moshi.adapter(
        StartingOriginInfo::class.java,
        emptySet(), "startingOrigin"
    )

    private val bnplPaymentInfoAdapter: JsonAdapter<BnplPaymentInfoInfo?> = moshi.adapter(
        BnplPaymentInfoInfo::class.java,
        emptySet(),
        "bnplPaymentInfo"
    )

    /**
     * Volatile makes a constructor stored by one thread visible to the others; two threads on
     * their first default-filling read may each look it up, and either stored result is then used.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentInformationResponseInfo>? = null

    /**
     * Does all of the writing for toJson and emits the properties in options-table order.
     */
    private fun writeInfo(
        writer: JsonWriter,
        value_: PaymentInformationResponseInfo?
    ) {
        // A null value is refused here; wrapping the adapter with nullSafe() handles null before
        // this point.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("status")

        statusAdapter.toJson(writer, value_.status)

        writer.name("couponsPossible")

        booleanAdapter.toJson(writer, value_.couponsPossible)

        writer.name("shouldRedirectToReceiptUrl")

        booleanAdapter.toJson(writer, value_.shouldRedirectToReceiptUrl)

        // The key is decoded again on every write, which takes the shared lock each time.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            57829 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            charArrayOf(
                '\ue9a3', '\u0857', '\u2a70', '\u4c0e', '\u6e2e', '\u80c4',
                '\ua2ea', '\uc4c5', '\ue68e', '\u18b7', '\u3b45'
            ),
            decoded
        )
        writer.name((decoded[0] as String).intern())
        // Because pairingUuid is written under the decoded key and that key sits in slot 3 of the
        // options table, a written object can be read back into the identifier argument.
        uuidAdapter.toJson(writer, value_.pairingUuid)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value_.orderUuid)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("availableAmount")
        bigDecimalAdapter.toJson(writer, value_.availableAmount)
        writer.name("availableAmountCurrency")
        stringAdapter.toJson(writer, value_.availableAmountCurrency)
        writer.name("paymentPossible")
        stringAdapter.toJson(writer, value_.paymentPossible)
        writer.name("pinlessPaymentAllowed")
        nullableBooleanAdapter.toJson(writer, value_.pinlessPaymentAllowed)
        writer.name("confirmationNeeded")
        nullableBooleanAdapter.toJson(writer, value_.confirmationNeeded)
        writer.name("beaconId")
        stringAdapter.toJson(writer, value_.beaconId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("merchantUuid")
        uuidAdapter.toJson(writer, value_.merchantUuid)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value_.merchantName)
        writer.name("merchantLogoUuid")
        uuidAdapter.toJson(writer, value_.merchantLogoUuid)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value_.orderType)
        writer.name("merchantConfirmation")
        nullableBooleanAdapter.toJson(writer, value_.merchantConfirmation)
        writer.name("paymentAuthorizationType")
        paymentAuthorizationTypeAdapter.toJson(writer, value_.paymentAuthorizationType)
        writer.name("terminalExtId")
        stringAdapter.toJson(writer, value_.terminalExtId)
        writer.name("branchName")
        stringAdapter.toJson(writer, value_.branchName)
        writer.name("merchantLoyalties")
        merchantLoyaltiesAdapter.toJson(writer, value_.merchantLoyalties)
        writer.name("couponsToBeRedeemed")
        couponsToBeRedeemedAdapter.toJson(writer, value_.couponsToBeRedeemed)
        writer.name("startingOrigin")
        startingOriginAdapter.toJson(writer, value_.startingOrigin)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("receiptUrl")
        stringAdapter.toJson(writer, value_.receiptUrl)
        writer.name("receiptButtonText")
        stringAdapter.toJson(writer, value_.receiptButtonText)
        writer.name("bnplPaymentInfo")
        bnplPaymentInfoAdapter.toJson(writer, value_.bnplPaymentInfo)
        // Null values are written through each nullable adapter as JSON null; whether the name and
        // value then appear depends on the writer's serializeNulls setting.
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(PaymentInformationResponseInfo); 52 is only the builder's
     * starting capacity.
     */
    override fun toString(): String {
        StringBuilder(52).apply {
            this.append("GeneratedJsonAdapter(").append("PaymentInformationResponseInfo").append(')')

            return toString()
        }
    }

    override fun fromJson(reader: JsonReader): PaymentInformationResponseInfo {
        // Exactly one JSON object is consumed; any other token at this position makes beginObject
        // throw.
        reader.beginObject()
        // Every local starts as null, so a required property that was never seen can be caught
        // after the loop and reported as missing.
        var status: PaymentInformationResponseStateInfo? = null
        var couponsPossible: Boolean? = null
        var shouldRedirectToReceiptUrl: Boolean? = null
        var identifier: UUID? = null
        var orderUuid: UUID? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var availableAmount: BigDecimal? = null
        var availableAmountCurrency: String? = null
        var paymentPossible: String? = null
        var pinlessPaymentAllowed: Boolean? = null
        var confirmationNeeded: Boolean? = null
        var beaconId: String? = null
        var token: String? = null
        var merchantUuid: UUID? = null
        var merchantName: String? = null
        var merchantLogoUuid: UUID? = null
        var orderType: OrderTypeInfo? = null
        var merchantConfirmation: Boolean? = null
        var paymentAuthorizationType: PaymentAuthorizationTypeInfo? = null
        var terminalExtId: String? = null
        var branchName: String? = null
        var merchantLoyalties: List<MerchantLoyaltyResponseInfo>? = null
        var couponsToBeRedeemed: List<CouponDataFromSASInfo>? = null
        var startingOrigin: StartingOriginInfo? = null
        var errorCode: String? = null
        var errorText: String? = null
        var receiptUrl: String? = null
        var receiptButtonText: String? = null
        var bnplPaymentInfo: BnplPaymentInfoInfo? = null
        // Each optional field that was read clears its bit
        var mask = -1
        // Bits 0 to 2 stay set because the required properties never touch the mask, and bits 30
        // and 31 stay set because there are only 30 names.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -0x1 -> {
                    // Names outside the options table are skipped along with their value, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required property throws at once, naming the
                // property and the reader's path.
                0x0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status", "status",
                        reader
                    )

                0x1 -> couponsPossible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "couponsPossible", "couponsPossible",
                        reader
                    )

                0x2 -> shouldRedirectToReceiptUrl = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldRedirectToReceiptUrl",
                        "shouldRedirectToReceiptUrl", reader
                    )

                // The bit cleared matches the option index: slot 3 clears bit 3 (0x8) and slot 29
                // clears bit 29. An explicit null still clears the bit, so null is passed instead
                // of the default. A repeated key overwrites the earlier value, and clearing the
                // bit again changes nothing.
                0x3 -> {
                    identifier = uuidAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                0x4 -> {
                    orderUuid = uuidAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                0x5 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                0x6 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                0x7 -> {
                    availableAmount = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                0x8 -> {
                    availableAmountCurrency = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                0x9 -> {
                    paymentPossible = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                0xA -> {
                    pinlessPaymentAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                0xB -> {
                    confirmationNeeded = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                0xC -> {
                    beaconId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                0xD -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                0xE -> {
                    merchantUuid = uuidAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                0xF -> {
                    merchantName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                0x10 -> {
                    merchantLogoUuid = uuidAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                0x11 -> {
                    orderType = orderTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                0x12 -> {
                    merchantConfirmation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                0x13 -> {
                    paymentAuthorizationType = paymentAuthorizationTypeAdapter.fromJson(
                        reader
                    )
                    mask = mask and 0xfff7ffff.toInt()
                }

                0x14 -> {
                    terminalExtId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                0x15 -> {
                    branchName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                0x16 -> {
                    merchantLoyalties = merchantLoyaltiesAdapter.fromJson(reader)
                    mask = mask and 0xffbfffff.toInt()
                }
                0x17 -> {
                    couponsToBeRedeemed = couponsToBeRedeemedAdapter.fromJson(reader)
                    mask = mask and 0xff7fffff.toInt()
                }
                0x18 -> {
                    startingOrigin = startingOriginAdapter.fromJson(reader)
                    mask = mask and 0xfeffffff.toInt()
                }
                0x19 -> {
                    errorCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfdffffff.toInt()
                }
                0x1A -> {
                    errorText = stringAdapter.fromJson(reader)
                    mask = mask and 0xfbffffff.toInt()
                }
                0x1B -> {
                    receiptUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xf7ffffff.toInt()
                }
                0x1C -> {
                    receiptButtonText = stringAdapter.fromJson(reader)
                    mask = mask and 0xefffffff.toInt()
                }
                0x1D -> {
                    bnplPaymentInfo = bnplPaymentInfoAdapter.fromJson(reader)
                    mask = mask and 0xdfffffff.toInt()
                }
            }
        }
        // Consumes the closing brace; this only runs once hasNext reports no more names.
        reader.endObject()

        // All optional fields present: use the primary constructor
        if (mask == 0xc0000007.toInt()) {
            // With all 27 optional properties read, bits 3 to 29 are clear and the mask is
            // 0xc0000007. If only bnplPaymentInfo is absent, bit 29 remains set, the mask is
            // 0xe0000007, and the code falls through to the reflective path. An absent required
            // property throws missingProperty on either path.
            return PaymentInformationResponseInfo(
                status ?: throw Util.missingProperty("status", "status", reader),
                couponsPossible ?: throw Util.missingProperty(
                    "couponsPossible", "couponsPossible",
                    reader
                ),
                shouldRedirectToReceiptUrl ?: throw Util.missingProperty(
                    "shouldRedirectToReceiptUrl",
                    "shouldRedirectToReceiptUrl", reader
                ),
                identifier, orderUuid, amount, currency, availableAmount, availableAmountCurrency,
                paymentPossible, pinlessPaymentAllowed, confirmationNeeded, beaconId, token,
                merchantUuid, merchantName, merchantLogoUuid, orderType, merchantConfirmation,
                paymentAuthorizationType, terminalExtId, branchName, merchantLoyalties,
                couponsToBeRedeemed, startingOrigin, errorCode, errorText, receiptUrl,
                receiptButtonText, bnplPaymentInfo
            )
        }

        // Otherwise use the synthetic constructor that applies defaults for missing fields
        val localConstructor: Constructor<PaymentInformationResponseInfo> = this.constructorRef
            ?: PaymentInformationResponseInfo::class.java.getDeclaredConstructor(
                PaymentInformationResponseStateInfo::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, UUID::class.java, UUID::class.java,
                BigDecimal::class.java, String::class.java, BigDecimal::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                UUID::class.java, String::class.java, UUID::class.java, OrderTypeInfo::class.java,
                Boolean::class.javaObjectType, PaymentAuthorizationTypeInfo::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                StartingOriginInfo::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, BnplPaymentInfoInfo::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The arguments must match the default-argument constructor looked up above: the 30
        // properties in declaration order, then the mask, where a set bit tells Kotlin to use that
        // property's default, then null for the marker parameter. Adding, removing or reordering a
        // property means changing both lists. Exceptions thrown inside the constructor reach the
        // caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            couponsPossible ?: throw Util.missingProperty(
                "couponsPossible", "couponsPossible",
                reader
            ),
            shouldRedirectToReceiptUrl ?: throw Util.missingProperty(
                "shouldRedirectToReceiptUrl",
                "shouldRedirectToReceiptUrl", reader
            ),
            identifier, orderUuid, amount, currency, availableAmount, availableAmountCurrency,
            paymentPossible, pinlessPaymentAllowed, confirmationNeeded, beaconId, token,
            merchantUuid, merchantName, merchantLogoUuid, orderType, merchantConfirmation,
            paymentAuthorizationType, terminalExtId, branchName, merchantLoyalties,
            couponsToBeRedeemed, startingOrigin, errorCode, errorText, receiptUrl,
            receiptButtonText, bnplPaymentInfo,
            mask,
            null
        )
    }

    /**
     * Moshi's entry point for writing; it passes the value straight to writeInfo, which refuses
     * null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PaymentInformationResponseInfo?
    ) {
        writeInfo(writer, value_)
    }
}
