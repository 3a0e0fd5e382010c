/*
 * Converts SaveIdentificationSetRequestInfo to and from a JSON object with Moshi, using delegate
 * adapters built once in the constructor. fromJson matches each name against the option table,
 * decodes its value with the matching delegate and keeps it in a local. The first ten properties
 * are required and non-null, and the last seven are optional. A bit mask records which optional
 * names appeared and decides whether the primary constructor or a reflective defaults constructor
 * builds the result. toJson writes all seventeen names back in table order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.util.UUID

/**
 * JSON adapter for [SaveIdentificationSetRequestInfo].
 */
class SaveIdentificationSetRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SaveIdentificationSetRequestInfo>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Indices 0..9 are the required properties, and indices 10..16
     * are the optional ones, which map one to one onto mask bits 10..16.
     */
    private val options = JsonReader.Options.of(
        "birthday",
        "city",
        "countryCode",
        "firstName",
        "houseNr",
        "identificationDocuments",
        "lastName",
        "nationality",
        "poCode",
        "street",
        "approvalStateTs",
        "domicileVerified",
        "identificationType",
        "relationshipsToSwitzerland",
        "state",
        "submissionTs",
        "uuid"
    )

    private val birthdayAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "birthday")
    /**
     * One String delegate serves all nine string properties; the name passed labels it, for
     * example in error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "city")
    /**
     * Parameterized type is needed so the list elements are decoded with the
     * IdentificationDocumentInformationInfo adapter rather than as raw JSON values.
     */
    private val identificationDocumentsAdapter = moshi.adapter<List<IdentificationDocumentInformationInfo>>(
        Types.newParameterizedType(List::class.java, IdentificationDocumentInformationInfo::class.java),
        emptySet(),
        "identificationDocuments"
    )
    /**
     * The boxed Long type lets a JSON null decode to null instead of failing. The same delegate is
     * shared by approvalStateTs and submissionTs.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "approvalStateTs")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "domicileVerified")
    private val identificationTypeAdapter = moshi.adapter<IdentificationTypeInfo>(IdentificationTypeInfo::class.java, emptySet(), "identificationType")
    private val relationshipsToSwitzerlandAdapter = moshi.adapter<Set<RelationshipToSwitzerlandInfo>>(
        Types.newParameterizedType(Set::class.java, RelationshipToSwitzerlandInfo::class.java),
        emptySet(),
        "relationshipsToSwitzerland"
    )
    private val stateAdapter = moshi.adapter<IdentificationStateInfo>(IdentificationStateInfo::class.java, emptySet(), "state")
    private val uuidAdapter = moshi.adapter<UUID>(UUID::class.java, emptySet(), "uuid")

    /**
     * Caches the reflective defaults constructor so getDeclaredConstructor runs once in the usual
     * case. Concurrent first calls may each look it up, and then the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SaveIdentificationSetRequestInfo>? = null

    override fun fromJson(reader: JsonReader): SaveIdentificationSetRequestInfo {
        reader.beginObject()
        // Bits 10..16 are cleared for each optional property that was read
        var mask0 = -1
        // Every local starts as null. Required ones are checked only after the whole object has
        // been read, so their order in the JSON does not matter.
        var birthday: LocalDate? = null
        var city: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var houseNr: String? = null
        var identificationDocuments: List<IdentificationDocumentInformationInfo>? = null
        var lastName: String? = null
        var nationality: String? = null
        var poCode: String? = null
        var street: String? = null
        var approvalStateTs: Long? = null
        var domicileVerified: Boolean? = null
        var identificationType: IdentificationTypeInfo? = null
        var relationshipsToSwitzerland: Set<RelationshipToSwitzerlandInfo>? = null
        var state: IdentificationStateInfo? = null
        var submissionTs: Long? = null
        var uuid: UUID? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name is not in options and selectName did not consume it, so both
                    // the name and its value are skipped to keep the reader aligned with the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A required property given an explicit JSON null fails here at once with
                // unexpectedNull; a property that is simply absent is caught later by
                // missingProperty.
                0 -> birthday = birthdayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday", "birthday", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> countryCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                3 -> firstName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                4 -> houseNr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("houseNr", "houseNr", reader)
                5 -> identificationDocuments =
                    identificationDocumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identificationDocuments",
                        "identificationDocuments",
                        reader
                    )
                6 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                7 -> nationality =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality", "nationality", reader)
                8 -> poCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poCode", "poCode", reader)
                9 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                // An optional property clears its bit even when the decoded value is null, so an
                // explicit JSON null replaces the declared default instead of keeping it.
                10 -> {
                    approvalStateTs = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    domicileVerified = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    identificationType = identificationTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    relationshipsToSwitzerland = relationshipsToSwitzerlandAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    state = stateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    submissionTs = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    uuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        // Checks that the object is closed before any constructor runs, so malformed input fails
        // before a partly filled result is built.
        reader.endObject()
        // -130049 is -1 with bits 10..16 (0x1FC00, which is 130048) cleared, meaning all seven
        // optional names were seen. If only uuid is missing, bit 16 stays set, mask0 is -64513 and
        // the defaults path below runs instead.
        if (mask0 == -130049) {
            // Every optional value came from the JSON, so the plain primary constructor is enough
            // and no reflection is needed.
            return SaveIdentificationSetRequestInfo(
                birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                houseNr = houseNr ?: throw Util.missingProperty("houseNr", "houseNr", reader),
                identificationDocuments = identificationDocuments ?: throw Util.missingProperty(
                    "identificationDocuments",
                    "identificationDocuments",
                    reader
                ),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                nationality = nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
                poCode = poCode ?: throw Util.missingProperty("poCode", "poCode", reader),
                street = street ?: throw Util.missingProperty("street", "street", reader),

                approvalStateTs = approvalStateTs,
                domicileVerified = domicileVerified,
                identificationType = identificationType,
                relationshipsToSwitzerland = relationshipsToSwitzerland,
                state = state,
                submissionTs = submissionTs,
                uuid = uuid
            )
        }
        // Some optional properties were absent: use the defaults constructor so they keep their default values
        val localConstructor = this.constructorRef ?: SaveIdentificationSetRequestInfo::class.java.getDeclaredConstructor(
            LocalDate::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaObjectType,
            IdentificationTypeInfo::class.java,
            Set::class.java,
            IdentificationStateInfo::class.java,
            Long::class.javaObjectType,
            UUID::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // mask0 is passed as the defaults bit mask: a set bit for an optional parameter makes the
        // constructor use that parameter's declared default instead of the null passed here. The
        // trailing null fills the marker slot. Required arguments still throw missingProperty when
        // absent, and the first missing one in parameter order is reported.
        return localConstructor.newInstance(
            birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            houseNr ?: throw Util.missingProperty("houseNr", "houseNr", reader),
            identificationDocuments ?: throw Util.missingProperty(
                "identificationDocuments",
                "identificationDocuments",
                reader
            ),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
            poCode ?: throw Util.missingProperty("poCode", "poCode", reader),
            street ?: throw Util.missingProperty("street", "street", reader),
            approvalStateTs,
            domicileVerified,
            identificationType,
            relationshipsToSwitzerland,
            state,
            submissionTs,
            uuid,
            mask0,
            null
        )
    }

    /**
     * Writes every name in a fixed order, including optional properties that are null. Whether
     * such a null actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SaveIdentificationSetRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name must be written before its value, because the delegate adapters only write
        // values.
        writer.name("birthday")
        birthdayAdapter.toJson(writer, value_.birthday)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("houseNr")
        stringAdapter.toJson(writer, value_.houseNr)
        writer.name("identificationDocuments")
        identificationDocumentsAdapter.toJson(writer, value_.identificationDocuments)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("nationality")
        stringAdapter.toJson(writer, value_.nationality)
        writer.name("poCode")
        stringAdapter.toJson(writer, value_.poCode)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("approvalStateTs")
        longAdapter.toJson(writer, value_.approvalStateTs)
        writer.name("domicileVerified")
        booleanAdapter.toJson(writer, value_.domicileVerified)
        writer.name("identificationType")
        identificationTypeAdapter.toJson(writer, value_.identificationType)
        writer.name("relationshipsToSwitzerland")
        relationshipsToSwitzerlandAdapter.toJson(writer, value_.relationshipsToSwitzerland)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("submissionTs")
        longAdapter.toJson(writer, value_.submissionTs)
        writer.name("uuid")
        uuidAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label when it is printed, for example in debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SaveIdentificationSetRequestInfo)"
    }

}
