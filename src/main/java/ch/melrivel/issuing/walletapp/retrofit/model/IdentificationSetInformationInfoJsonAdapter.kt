/*
 * Converts IdentificationSetInformationInfo to and from a JSON object with Moshi. The constructor
 * resolves one delegate adapter per value type, and several fields share a delegate. fromJson
 * reads the fields in any order into locals and records in a bit mask which names were present. It
 * then calls the primary constructor when all were present, or otherwise a cached reflective
 * default-arguments constructor. toJson writes all seventeen names in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.util.UUID

/**
 * Moshi must be fully configured before this adapter is built, because every delegate adapter is
 * looked up once here and reused for every read and write.
 */
public class IdentificationSetInformationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentificationSetInformationInfo>() {
  /**
   * The position of each name here is its selectName index, the `when` branch in fromJson and the
   * bit cleared in mask0, so reordering or inserting a name means renumbering all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approvalStateTs", "birthday",
      "city", "countryCode", "domicileVerified", "firstName", "houseNr", "identificationDocuments",
      "identificationType", "lastName", "nationality", "poCode", "relationshipsToSwitzerland",
      "state", "street", "submissionTs", "uuid")

  /**
   * Both approvalStateTs and submissionTs use this adapter; the trailing name only labels Moshi's
   * error messages.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "approvalStateTs")

  private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthday")

  /**
   * Shared by city, countryCode, firstName, houseNr, lastName, nationality, poCode and street.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "domicileVerified")

  /**
   * Set types are built with Types.newParameterizedType so Moshi resolves the element adapter; at
   * runtime the property holds whatever Set that adapter returns.
   */
  private val identificationDocumentsAdapter:
      JsonAdapter<Set<IdentificationDocumentInformationInfo>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      IdentificationDocumentInformationInfo::class.java), emptySet(), "identificationDocuments")

  private val identificationTypeAdapter: JsonAdapter<IdentificationTypeInfo?> =
      moshi.adapter(IdentificationTypeInfo::class.java, emptySet(), "identificationType")

  private val relationshipsToSwitzerlandAdapter:
      JsonAdapter<Set<RelationshipToSwitzerlandInfo>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      RelationshipToSwitzerlandInfo::class.java), emptySet(), "relationshipsToSwitzerland")

  private val identificationStateAdapter: JsonAdapter<IdentificationStateInfo?> =
      moshi.adapter(IdentificationStateInfo::class.java, emptySet(), "state")

  private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "uuid")

  /**
   * Filled lazily on the first partial read; a concurrent first read at worst repeats the lookup
   * and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<IdentificationSetInformationInfo>? = null

  /**
   * The capacity of 54 is the exact length of the result: 21 for the prefix, 32 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("IdentificationSetInformationInfo").append(')') }

  /**
   * An absent name and a name with an explicit JSON null both end as null, but only the explicit
   * null clears its mask bit. If a name appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): IdentificationSetInformationInfo {
      var approvalStateTs: Long? = null
      var birthday: LocalDate? = null
      var city: String? = null
      var countryCode: String? = null
      var domicileVerified: Boolean? = null
      var firstName: String? = null
      var houseNr: String? = null
      var identificationDocuments: Set<IdentificationDocumentInformationInfo>? = null
      var identificationType: IdentificationTypeInfo? = null
      var lastName: String? = null
      var nationality: String? = null
      var poCode: String? = null
      var relationshipsToSwitzerland: Set<RelationshipToSwitzerlandInfo>? = null
      var state: IdentificationStateInfo? = null
      var street: String? = null
      var submissionTs: Long? = null
      var uuid: UUID? = null
      // All 32 bits start set; bit i (0 to 16) means "field i not seen yet" and is cleared by
      // branch i below.
      var mask0 = -0x1

      reader.beginObject()
      while (reader.hasNext()) {
        // Unknown names return -1, so the object may carry fields this model doesn't know.
        when (reader.selectName(options)) {
          0 -> {
            approvalStateTs = longAdapter.fromJson(reader)
            // Each branch clears only its own bit; for example, branch 2 ANDs with 0xfffffffb,
            // which clears bit 2.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            birthday = localDateAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            city = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            countryCode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            domicileVerified = booleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
            firstName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
            houseNr = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            identificationDocuments = identificationDocumentsAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
            identificationType = identificationTypeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
            lastName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }
          10 -> {
            nationality = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
          11 -> {
            poCode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }
          12 -> {
            relationshipsToSwitzerland = relationshipsToSwitzerlandAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
          }
          13 -> {
            state = identificationStateAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
          }
          14 -> {
            street = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
          }
          15 -> {
            submissionTs = longAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
          }
          16 -> {
            uuid = uuidAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping the value too keeps the reader aligned on the next name, even when the
            // value is a nested object or array.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    // Only bits 17 to 31 remain when all 17 names appeared. With only city and uuid present, mask0
    // is 0xfffefffb, which fails this test and takes the reflective path.
    if (mask0 == 0xfffe0000.toInt()) {
      return IdentificationSetInformationInfo(
        approvalStateTs = approvalStateTs,
        birthday = birthday,
        city = city,
        countryCode = countryCode,
        domicileVerified = domicileVerified,
        firstName = firstName,
        houseNr = houseNr,
        identificationDocuments = identificationDocuments,
        identificationType = identificationType,
        lastName = lastName,
        nationality = nationality,
        poCode = poCode,
        relationshipsToSwitzerland = relationshipsToSwitzerland,
        state = state,
        street = street,
        submissionTs = submissionTs,
        uuid = uuid
      )
    }
    // The synthetic constructor takes the 17 property types, an Int bit mask and the marker. Both
    // sets appear as Set::class.java because generics are erased in the JVM signature.
    val localConstructor: Constructor<IdentificationSetInformationInfo> =
        this.constructorRef ?: IdentificationSetInformationInfo::class.java.getDeclaredConstructor(
        Long::class.javaObjectType,
        LocalDate::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        String::class.java,
        Set::class.java,
        IdentificationTypeInfo::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Set::class.java,
        IdentificationStateInfo::class.java,
        String::class.java,
        Long::class.javaObjectType,
        UUID::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set bit in mask0 tells the constructor to use the Kotlin default for that parameter, and
    // the trailing null fills the marker slot. Reflection failures such as
    // InvocationTargetException propagate to the caller.
    return localConstructor.newInstance(
        approvalStateTs,
        birthday,
        city,
        countryCode,
        domicileVerified,
        firstName,
        houseNr,
        identificationDocuments,
        identificationType,
        lastName,
        nationality,
        poCode,
        relationshipsToSwitzerland,
        state,
        street,
        submissionTs,
        uuid,
        mask0,
        null
    )
  }

  /**
   * A null root value is rejected outright; callers that need to write null must use the nullSafe
   * wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: IdentificationSetInformationInfo?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is written, null or not. Whether a null one appears in the output depends
      // on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("approvalStateTs")
      longAdapter.toJson(writer, value_.approvalStateTs)

      writer.name("birthday")
      localDateAdapter.toJson(writer, value_.birthday)

      writer.name("city")
      stringAdapter.toJson(writer, value_.city)

      writer.name("countryCode")
      stringAdapter.toJson(writer, value_.countryCode)

      writer.name("domicileVerified")
      booleanAdapter.toJson(writer, value_.domicileVerified)

      writer.name("firstName")
      stringAdapter.toJson(writer, value_.firstName)

      writer.name("houseNr")
      stringAdapter.toJson(writer, value_.houseNr)

      writer.name("identificationDocuments")
      identificationDocumentsAdapter.toJson(writer, value_.identificationDocuments)

      writer.name("identificationType")
      identificationTypeAdapter.toJson(writer, value_.identificationType)

      writer.name("lastName")
      stringAdapter.toJson(writer, value_.lastName)

      writer.name("nationality")
      stringAdapter.toJson(writer, value_.nationality)

      writer.name("poCode")
      stringAdapter.toJson(writer, value_.poCode)

      writer.name("relationshipsToSwitzerland")
      relationshipsToSwitzerlandAdapter.toJson(writer, value_.relationshipsToSwitzerland)

      writer.name("state")
      identificationStateAdapter.toJson(writer, value_.state)

      writer.name("street")
      stringAdapter.toJson(writer, value_.street)

      writer.name("submissionTs")
      longAdapter.toJson(writer, value_.submissionTs)

      writer.name("uuid")
      uuidAdapter.toJson(writer, value_.uuid)

      writer.endObject()
  }
}
