/*
 * Converts the JSON object of an authentication response to and from AuthenticationResponseInfo
 * with Moshi. fromJson reads fields in any order through a fixed name table and hands each value
 * to a per-type adapter created once in the constructor. It also records in a bitmask which
 * defaultable fields appeared. If all of them appeared, the primary constructor is called
 * directly; otherwise a reflectively found constructor receives the mask so absent fields take the
 * class's defaults. toJson writes all thirteen fields in table order, and the cached constructor
 * is the only state kept between calls.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticationResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationResponseInfo>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches and the mask bit numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortLivedToken",
            "longLivedToken", "category", "lockState", "lockReason", "identificationState",
            "lockFlow", "lockHeaderKey", "lockBodyKey", "lockButtonKey", "agbVersion",
            "currentAgbVersion", "customerVersion")

    /**
     * One adapter serves both shortLivedToken and longLivedToken.
     */
    private val jWTResponseDataInfoAdapter: JsonAdapter<JWTResponseDataInfo> =
            moshi.adapter(JWTResponseDataInfo::class.java, emptySet(), "shortLivedToken")

    private val clientCategoryInfoAdapter: JsonAdapter<ClientCategoryInfo> =
            moshi.adapter(ClientCategoryInfo::class.java, emptySet(), "category")

    private val lockStateInfoAdapter: JsonAdapter<LockStateInfo> =
            moshi.adapter(LockStateInfo::class.java, emptySet(), "lockState")

    private val lockReasonInfoAdapter: JsonAdapter<LockReasonInfo> =
            moshi.adapter(LockReasonInfo::class.java, emptySet(), "lockReason")

    private val identificationStateInfoAdapter: JsonAdapter<IdentificationStateInfo> =
            moshi.adapter(IdentificationStateInfo::class.java, emptySet(), "identificationState")

    private val lockFlowInfoAdapter: JsonAdapter<LockFlowInfo> =
            moshi.adapter(LockFlowInfo::class.java, emptySet(), "lockFlow")

    /**
     * Shared by lockHeaderKey, lockBodyKey and lockButtonKey; it is typed nullable so a JSON null
     * is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lockHeaderKey")

    /**
     * The boxed Integer type lets JSON null be read into agbVersion, currentAgbVersion and
     * customerVersion.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "agbVersion")

    /**
     * The constructor lookup is cached after first use; Volatile makes a value stored by one
     * thread visible to others, and two threads racing only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<AuthenticationResponseInfo>? = null

    override fun fromJson(reader: JsonReader): AuthenticationResponseInfo? {
        var shortLivedToken: JWTResponseDataInfo? = null
        var longLivedToken: JWTResponseDataInfo? = null
        var category: ClientCategoryInfo? = null
        var lockState: LockStateInfo? = null
        var lockReason: LockReasonInfo? = null
        var identificationState: IdentificationStateInfo? = null
        var lockFlow: LockFlowInfo? = null
        var lockHeaderKey: String? = null
        var lockBodyKey: String? = null
        var lockButtonKey: String? = null
        var agbVersion: Int? = null
        var currentAgbVersion: Int? = null
        var customerVersion: Int? = null
        // Starts with every bit set, and bit n is cleared when the field at options index n is
        // read. A bit still set later tells the synthetic constructor to use that parameter's
        // default. Bits 0 and 1 are never cleared because the tokens have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1; both name and value are skipped so parsing continues
                    // with the next field.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once, while an absent token is only
                    // reported after the object ends. A repeated key overwrites the earlier value.
                    shortLivedToken = jWTResponseDataInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("shortLivedToken", "shortLivedToken", reader)
                }
                1 -> {
                    longLivedToken = jWTResponseDataInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("longLivedToken", "longLivedToken", reader)
                }
                2 -> {
                    // A JSON null counts as present: the field becomes null and its bit is still
                    // cleared, so the class default is not applied.
                    category = clientCategoryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    lockState = lockStateInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    lockReason = lockReasonInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    identificationState = identificationStateInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    lockFlow = lockFlowInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    lockHeaderKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    lockBodyKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    lockButtonKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    agbVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    currentAgbVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    // Customer version property can be null
                    customerVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()
        // -8189 is the pattern with bits 2 through 12 cleared (8188 = 4 + 8 + … + 4096) and all
        // other bits set, which means every defaultable field was read.
        return if (mask0 == -8189) {
            // All parameters with default values are present,
            // no constructor with default parameter values needs to be invoked
            AuthenticationResponseInfo(
                    shortLivedToken = shortLivedToken ?: throw Util.missingProperty("shortLivedToken",
                            "shortLivedToken", reader),
                    longLivedToken = longLivedToken ?: throw Util.missingProperty("longLivedToken",
                            "longLivedToken", reader),
                    category = category,
                    lockState = lockState,
                    lockReason = lockReason,
                    identificationState = identificationState,
                    lockFlow = lockFlow,
                    lockHeaderKey = lockHeaderKey,
                    lockBodyKey = lockBodyKey,
                    lockButtonKey = lockButtonKey,
                    agbVersion = agbVersion,
                    currentAgbVersion = currentAgbVersion,
                    customerVersion = customerVersion
            )
        } else {
            // Reflectively invoke the synthetic constructor,
            // as it necessarily has synthetic parameter types
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AuthenticationResponseInfo> =
                    constructorRef ?: AuthenticationResponseInfo::class.java.getDeclaredConstructor(
                            JWTResponseDataInfo::class.java,
                            JWTResponseDataInfo::class.java,
                            ClientCategoryInfo::class.java,
                            LockStateInfo::class.java,
                            LockReasonInfo::class.java,
                            IdentificationStateInfo::class.java,
                            LockFlowInfo::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Arguments match the lookup above: thirteen properties, then mask0 for the int
            // parameter, then null for the marker type Kotlin appends to constructors with default
            // arguments. Example: if only the two tokens and category arrived, mask0 is -1 with
            // bit 2 cleared, i.e. -5. Bits 3 to 12 stay set, so lockState through customerVersion
            // take their defaults.
            localConstructor.newInstance(
                    shortLivedToken ?: throw Util.missingProperty("shortLivedToken",
                            "shortLivedToken", reader),
                    longLivedToken ?: throw Util.missingProperty("longLivedToken",
                            "longLivedToken", reader),
                    category,
                    lockState,
                    lockReason,
                    identificationState,
                    lockFlow,
                    lockHeaderKey,
                    lockBodyKey,
                    lockButtonKey,
                    agbVersion,
                    currentAgbVersion,
                    customerVersion,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value is rejected here; callers must wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: AuthenticationResponseInfo?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Every field is written, in the same order as the name table, with null properties
            // passed to their adapters as they are.
            writer.beginObject()
            writer.name("shortLivedToken")
            jWTResponseDataInfoAdapter.toJson(writer, value.shortLivedToken)
            writer.name("longLivedToken")
            jWTResponseDataInfoAdapter.toJson(writer, value.longLivedToken)
            writer.name("category")
            clientCategoryInfoAdapter.toJson(writer, value.category)
            writer.name("lockState")
            lockStateInfoAdapter.toJson(writer, value.lockState)
            writer.name("lockReason")
            lockReasonInfoAdapter.toJson(writer, value.lockReason)
            writer.name("identificationState")
            identificationStateInfoAdapter.toJson(writer, value.identificationState)
            writer.name("lockFlow")
            lockFlowInfoAdapter.toJson(writer, value.lockFlow)
            writer.name("lockHeaderKey")
            nullableStringAdapter.toJson(writer, value.lockHeaderKey)
            writer.name("lockBodyKey")
            nullableStringAdapter.toJson(writer, value.lockBodyKey)
            writer.name("lockButtonKey")
            nullableStringAdapter.toJson(writer, value.lockButtonKey)
            writer.name("agbVersion")
            nullableIntAdapter.toJson(writer, value.agbVersion)
            writer.name("currentAgbVersion")
            nullableIntAdapter.toJson(writer, value.currentAgbVersion)
            writer.name("customerVersion")
            nullableIntAdapter.toJson(writer, value.customerVersion)
            writer.endObject()
        }

    /**
     * 48 is only the builder's initial capacity for the adapter's label.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AuthenticationResponseInfo").append(')') }
}
