/*
 * Converts MerchantLoyaltyResponseInfo to and from JSON objects with Moshi. The constructor
 * resolves one delegate adapter per field type, and fromJson and toJson both reuse these adapters.
 * fromJson matches each name to an index in a fixed option list and stores the value in a local.
 * For each parameter with a default that it sees, it clears one bit of an int mask;
 * programTitleTheme and programUuid have no bit and must be present. Once the object closes, a
 * mask showing every defaulted field present calls the constructor directly. Otherwise a reflected
 * default-argument constructor is looked up once, cached, and given the mask so absent fields take
 * their defaults.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.UUID

/**
 * Every delegate adapter is resolved once, here, from the supplied Moshi instance, so a missing
 * adapter for any field type fails at construction rather than at the first read.
 */
class MerchantLoyaltyResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantLoyaltyResponseInfo>() {
    /**
     * The order of this list fixes the indices that selectName returns in fromJson: 0 is
     * skipProgramPresentationScreen and 28 is activationRetries. Inserting or reordering a name
     * means renumbering every branch and its mask bit to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skipProgramPresentationScreen",
            "showOnPaymentScreen", "programColor", "programTitleTheme", "programUuid", "programTitle",
            "programDescription", "programLogoUuid", "programInfoUrl", "programInfoUrlLabel", "programPinUrl",
            "programType", "programBarcodeType", "programNumber", "status", "programNumberSize",
            "programValidThru", "addLoyaltyTitle", "addLoyaltyText", "addLoyaltyInputLabel",
            "addLoyaltyCredentialLabel", "addLoyaltyButtonLabel", "credentialType", "loyaltyMinCategory",
            "credentialSizeMin", "credentialSizeMax", "addFailedText", "lockedText", "activationRetries")

    /**
     * A single primitive boolean adapter, shared by skipProgramPresentationScreen and
     * showOnPaymentScreen.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "skipProgramPresentationScreen")

    private val programColorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "programColor")

    private val programTitleThemeAdapter: JsonAdapter<LoyaltyProgramTitleThemeInfo> =
            moshi.adapter(LoyaltyProgramTitleThemeInfo::class.java, emptySet(), "programTitleTheme")

    private val programUuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "programUuid")

    /**
     * Shared by every String property except programColor, which has its own adapter even though
     * the type is the same.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "programTitle")

    private val programLogoUuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "programLogoUuid")

    private val programTypeAdapter: JsonAdapter<LoyaltyProgramTypeInfo> =
            moshi.adapter(LoyaltyProgramTypeInfo::class.java, emptySet(), "programType")

    /**
     * The barcode type, credential type and minimum category adapters are typed nullable, matching
     * the nullable locals and properties they fill.
     */
    private val programBarcodeTypeAdapter: JsonAdapter<LoyaltyProgramBarcodeTypeInfo?> =
            moshi.adapter(LoyaltyProgramBarcodeTypeInfo::class.java, emptySet(), "programBarcodeType")

    private val statusAdapter: JsonAdapter<LoyaltySubscriptionStatusInfo> =
            moshi.adapter(LoyaltySubscriptionStatusInfo::class.java, emptySet(), "status")

    /**
     * A boxed Int adapter shared by programNumberSize, credentialSizeMin and credentialSizeMax,
     * whose locals and properties are all nullable.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "programNumberSize")

    private val credentialTypeAdapter: JsonAdapter<LoyaltyCredentialTypeInfo?> =
            moshi.adapter(LoyaltyCredentialTypeInfo::class.java, emptySet(), "credentialType")

    private val loyaltyMinCategoryAdapter: JsonAdapter<ClientCategoryInfo?> =
            moshi.adapter(ClientCategoryInfo::class.java, emptySet(), "loyaltyMinCategory")

    /**
     * A boxed Long is used so activationRetries can be stored as a nullable value.
     */
    private val activationRetriesAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "activationRetries")

    /**
     * Holds the reflected default-argument constructor after its first lookup. It is volatile so a
     * value written by one thread is visible to the others.
     */
    @Volatile
    private var constructorCache: Constructor<MerchantLoyaltyResponseInfo>? = null

    /**
     * The capacity of 49 is the exact length of the result: "GeneratedJsonAdapter(" is 21
     * characters, the class name 27 and the closing parenthesis 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MerchantLoyaltyResponseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MerchantLoyaltyResponseInfo {
        // All 32 bits start set. The branch for option index n clears bit n when that index
        // belongs to a defaulted parameter, so any bit still set at the end marks a field that was
        // absent. Bits 3 and 4 (programTitleTheme, programUuid) are never cleared, and neither are
        // bits 29 to 31.
        var mask0 = -1
        // These false values are only placeholders. If a flag is absent, its bit stays set and the
        // constructor's default replaces the value on the reflective path.
        var skipProgramPresentationScreen: Boolean? = false
        var showOnPaymentScreen: Boolean? = false
        var programColor: String? = null
        var programTitleTheme: LoyaltyProgramTitleThemeInfo? = null
        var programUuid: UUID? = null
        var programTitle: String? = null
        var programDescription: String? = null
        var programLogoUuid: UUID? = null
        var programInfoUrl: String? = null
        var programInfoUrlLabel: String? = null
        var programPinUrl: String? = null
        var programType: LoyaltyProgramTypeInfo? = null
        var programBarcodeType: LoyaltyProgramBarcodeTypeInfo? = null
        var programNumber: String? = null
        var status: LoyaltySubscriptionStatusInfo? = null
        var programNumberSize: Int? = null
        var programValidThru: String? = null
        var addLoyaltyTitle: String? = null
        var addLoyaltyText: String? = null
        var addLoyaltyInputLabel: String? = null
        var addLoyaltyCredentialLabel: String? = null
        var addLoyaltyButtonLabel: String? = null
        var credentialType: LoyaltyCredentialTypeInfo? = null
        var loyaltyMinCategory: ClientCategoryInfo? = null
        var credentialSizeMin: Int? = null
        var credentialSizeMax: Int? = null
        var addFailedText: String? = null
        var lockedText: String? = null
        var activationRetries: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one, and its mask
            // bit is already clear from the first time.
            when (reader.selectName(options)) {
                0 -> {
                    skipProgramPresentationScreen = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws here instead of falling
                    // back to the default.
                    if (skipProgramPresentationScreen == null) {
                        throw unexpectedNull("skipProgramPresentationScreen",
                            "skipProgramPresentationScreen", reader)
                    }
                    // The mask 0xfffffffe clears only bit 0; each later mask clears the bit
                    // matching its option index.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    showOnPaymentScreen = booleanAdapter.fromJson(reader)
                    if (showOnPaymentScreen == null) {
                        throw unexpectedNull("showOnPaymentScreen", "showOnPaymentScreen", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    programColor = programColorAdapter.fromJson(reader)
                    if (programColor == null) {
                        throw unexpectedNull("programColor", "programColor", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    programTitleTheme = programTitleThemeAdapter.fromJson(reader)
                    if (programTitleTheme == null) {
                        // There is no mask update here because this property has no default.
                        // Absence is caught after the loop by missingProperty.
                        throw unexpectedNull("programTitleTheme", "programTitleTheme", reader)
                    }
                }

                4 -> {
                    programUuid = programUuidAdapter.fromJson(reader)
                    if (programUuid == null) {
                        throw unexpectedNull("programUuid", "programUuid", reader)
                    }
                }

                5 -> {
                    programTitle = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the default. Only a name that is absent altogether leads to the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    programDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    programLogoUuid = programLogoUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    programInfoUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    programInfoUrlLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    programPinUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    programType = programTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    programBarcodeType = programBarcodeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    programNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    programNumberSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    programValidThru = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    addLoyaltyTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    addLoyaltyText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    addLoyaltyInputLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    addLoyaltyCredentialLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    addLoyaltyButtonLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    credentialType = credentialTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    loyaltyMinCategory = loyaltyMinCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    credentialSizeMin = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    credentialSizeMax = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    addFailedText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    lockedText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    activationRetries = activationRetriesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // This fails if the reader is not positioned at the end of the object the loop has been
        // reading.
        reader.endObject()

        // The value 0xe0000018 has bits 3 and 4 (never cleared) and bits 29 to 31 (no option) set.
        // mask0 equals it only when bits 0 to 2 and 5 to 28 were all cleared, meaning every
        // defaulted field was present. For example, if only programTitle is absent, bit 5 stays
        // set, mask0 is 0xe0000038, and the reflective path runs instead.
        if (mask0 == 0xe0000018.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MerchantLoyaltyResponseInfo(
                skipProgramPresentationScreen = skipProgramPresentationScreen!!,
                showOnPaymentScreen = showOnPaymentScreen!!,
                programColor = programColor ?: throw NullPointerException("null cannot be cast to " +
                    "non-null type kotlin.String"),
                programTitleTheme = programTitleTheme ?: throw missingProperty("programTitleTheme",
                    "programTitleTheme", reader),
                programUuid = programUuid ?: throw missingProperty("programUuid", "programUuid",
                    reader),
                programTitle = programTitle,
                programDescription = programDescription,
                programLogoUuid = programLogoUuid,
                programInfoUrl = programInfoUrl,
                programInfoUrlLabel = programInfoUrlLabel,
                programPinUrl = programPinUrl,
                programType = programType,
                programBarcodeType = programBarcodeType,
                programNumber = programNumber,
                status = status,
                programNumberSize = programNumberSize,
                programValidThru = programValidThru,
                addLoyaltyTitle = addLoyaltyTitle,
                addLoyaltyText = addLoyaltyText,
                addLoyaltyInputLabel = addLoyaltyInputLabel,
                addLoyaltyCredentialLabel = addLoyaltyCredentialLabel,
                addLoyaltyButtonLabel = addLoyaltyButtonLabel,
                credentialType = credentialType,
                loyaltyMinCategory = loyaltyMinCategory,
                credentialSizeMin = credentialSizeMin,
                credentialSizeMax = credentialSizeMax,
                addFailedText = addFailedText,
                lockedText = lockedText,
                activationRetries = activationRetries
            )
        }

        // Reflection inlined mode
        var localConstructor = constructorCache
        // mask0 and the other locals are read before this lookup runs. Two threads can both find
        // the cache empty and both look the constructor up; each stores an equivalent constructor,
        // and the last write wins.
        if (localConstructor == null) {
            // The parameter types follow the declared property order, then a primitive Int for the
            // mask and the marker type. A type or order that does not match the class makes this
            // lookup fail the first time a field is absent.
            localConstructor =
                    MerchantLoyaltyResponseInfo::class.java.getDeclaredConstructor(Boolean::class.java,
                            Boolean::class.java, String::class.java, LoyaltyProgramTitleThemeInfo::class.java,
                            UUID::class.java, String::class.java, String::class.java, UUID::class.java,
                            String::class.java, String::class.java, String::class.java,
                            LoyaltyProgramTypeInfo::class.java, LoyaltyProgramBarcodeTypeInfo::class.java,
                            String::class.java, LoyaltySubscriptionStatusInfo::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            LoyaltyCredentialTypeInfo::class.java, ClientCategoryInfo::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            // After this store, later fallbacks skip the reflective lookup.
            this.constructorCache = localConstructor
        }
        // mask0 goes in the mask slot, so each set bit makes the constructor use that parameter's
        // default instead of the placeholder passed here. The final null fills the marker slot.
        // The required fields are checked again here because this path does not go through the
        // direct call.
        return localConstructor.newInstance(
            skipProgramPresentationScreen,
            showOnPaymentScreen,
            programColor,
            programTitleTheme ?: throw missingProperty("programTitleTheme", "programTitleTheme", reader),
            programUuid ?: throw missingProperty("programUuid", "programUuid", reader),
            programTitle,
            programDescription,
            programLogoUuid,
            programInfoUrl,
            programInfoUrlLabel,
            programPinUrl,
            programType,
            programBarcodeType,
            programNumber,
            status,
            programNumberSize,
            programValidThru,
            addLoyaltyTitle,
            addLoyaltyText,
            addLoyaltyInputLabel,
            addLoyaltyCredentialLabel,
            addLoyaltyButtonLabel,
            credentialType,
            loyaltyMinCategory,
            credentialSizeMin,
            credentialSizeMax,
            addFailedText,
            lockedText,
            activationRetries,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected, so the adapter has to be wrapped before it can write a nullable
     * MerchantLoyaltyResponseInfo.
     */
    override fun toJson(writer: JsonWriter, value_: MerchantLoyaltyResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every one of the 29 names is written, in the same order as options and whatever the
        // values are. Nullable properties are handed to their adapters even when they hold null.
        writer.beginObject()
        writer.name("skipProgramPresentationScreen")
        booleanAdapter.toJson(writer, value_.skipProgramPresentationScreen)
        writer.name("showOnPaymentScreen")
        booleanAdapter.toJson(writer, value_.showOnPaymentScreen)
        writer.name("programColor")
        programColorAdapter.toJson(writer, value_.programColor)
        writer.name("programTitleTheme")
        programTitleThemeAdapter.toJson(writer, value_.programTitleTheme)
        writer.name("programUuid")
        programUuidAdapter.toJson(writer, value_.programUuid)
        writer.name("programTitle")
        stringAdapter.toJson(writer, value_.programTitle)
        writer.name("programDescription")
        stringAdapter.toJson(writer, value_.programDescription)
        writer.name("programLogoUuid")
        programLogoUuidAdapter.toJson(writer, value_.programLogoUuid)
        writer.name("programInfoUrl")
        stringAdapter.toJson(writer, value_.programInfoUrl)
        writer.name("programInfoUrlLabel")
        stringAdapter.toJson(writer, value_.programInfoUrlLabel)
        writer.name("programPinUrl")
        stringAdapter.toJson(writer, value_.programPinUrl)
        writer.name("programType")
        programTypeAdapter.toJson(writer, value_.programType)
        writer.name("programBarcodeType")
        programBarcodeTypeAdapter.toJson(writer, value_.programBarcodeType)
        writer.name("programNumber")
        stringAdapter.toJson(writer, value_.programNumber)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("programNumberSize")
        integerAdapter.toJson(writer, value_.programNumberSize)
        writer.name("programValidThru")
        stringAdapter.toJson(writer, value_.programValidThru)
        writer.name("addLoyaltyTitle")
        stringAdapter.toJson(writer, value_.addLoyaltyTitle)
        writer.name("addLoyaltyText")
        stringAdapter.toJson(writer, value_.addLoyaltyText)
        writer.name("addLoyaltyInputLabel")
        stringAdapter.toJson(writer, value_.addLoyaltyInputLabel)
        writer.name("addLoyaltyCredentialLabel")
        stringAdapter.toJson(writer, value_.addLoyaltyCredentialLabel)
        writer.name("addLoyaltyButtonLabel")
        stringAdapter.toJson(writer, value_.addLoyaltyButtonLabel)
        writer.name("credentialType")
        credentialTypeAdapter.toJson(writer, value_.credentialType)
        writer.name("loyaltyMinCategory")
        loyaltyMinCategoryAdapter.toJson(writer, value_.loyaltyMinCategory)
        writer.name("credentialSizeMin")
        integerAdapter.toJson(writer, value_.credentialSizeMin)
        writer.name("credentialSizeMax")
        integerAdapter.toJson(writer, value_.credentialSizeMax)
        writer.name("addFailedText")
        stringAdapter.toJson(writer, value_.addFailedText)
        writer.name("lockedText")
        stringAdapter.toJson(writer, value_.lockedText)
        writer.name("activationRetries")
        activationRetriesAdapter.toJson(writer, value_.activationRetries)
        writer.endObject()
    }
}
