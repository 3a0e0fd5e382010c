/*
 * Converts CreatePairingRequestInfo to and from JSON objects with Moshi. fromJson matches each key
 * to an index through options, decodes the value with a per-type child adapter, and clears a mask
 * bit for each optional property it meets; the required beaconUuid, major and minor raise an error
 * when they are null or absent. When every optional key appeared, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's default-arguments constructor, which is found once by
 * reflection and cached in constructorRef, and passes the mask so that absent properties take
 * their declared defaults. toJson writes all ten properties in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class CreatePairingRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePairingRequestInfo>() {

    /**
     * Caches the reflective lookup so it runs once; volatile makes a value stored by one thread
     * visible to others, and two threads racing here only look up the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<CreatePairingRequestInfo>? = null

    /**
     * A name's position in this list is the index selectName returns, and fromJson uses that index
     * both as its when branch and as the mask bit, so reordering names means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "beaconUuid",
            "major",
            "minor",
            "beaconSignalTimestamps",
            "beaconSignalValues",
            "challenge",
            "lastBeaconSignal",
            "response",
            "trigger",
            "preConfirmation")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
        "beaconUuid")

    /**
     * One adapter serves both major and minor; likewise stringAdapter serves challenge, response
     * and trigger, and listOfIntAdapter serves both lists, with the given name being only the
     * first user.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "major")

    private val listOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType),
            emptySet(), "beaconSignalTimestamps")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "challenge")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "lastBeaconSignal")

    private val paymentConfirmationInfoAdapter: JsonAdapter<PaymentConfirmationInfo?> =
        moshi.adapter(PaymentConfirmationInfo::class.java, emptySet(), "preConfirmation")

    override fun fromJson(reader: JsonReader): CreatePairingRequestInfo {
        // Bits of the optional properties that were read are cleared.
        var mask0 = -1
        // These are nullable holders so that, after the loop, a required key that never appeared
        // is still null and can be reported.
        var beaconUuid: UUID? = null
        var major: Long? = null
        var minor: Long? = null
        var beaconSignalTimestamps: List<Int>? = null
        var beaconSignalValues: List<Int>? = null
        var challenge: String? = null
        var lastBeaconSignal: Int? = null
        var response: String? = null
        var trigger: String? = null
        var preConfirmation: PaymentConfirmationInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, while a key that
                // never appears fails after the loop with missingProperty.
                0 -> beaconUuid = uuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("beaconUuid", "beaconUuid", reader)
                1 -> major = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("major", "major", reader)
                2 -> minor = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minor", "minor", reader)
                3 -> {
                    // An explicit JSON null still clears the bit, so null replaces the property's
                    // default instead of the default being used.
                    beaconSignalTimestamps  = listOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    beaconSignalValues = listOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    challenge = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    lastBeaconSignal = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    response = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    trigger = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    preConfirmation = paymentConfirmationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                -1 -> { // Unknown name, skip it.
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed.
        if (mask0 == -1017) {
            return CreatePairingRequestInfo(
                beaconUuid = beaconUuid ?: throw Util.missingProperty("beaconUuid", "beaconUuid", reader),
                major = major ?: throw Util.missingProperty("major", "major", reader),
                minor = minor ?: throw Util.missingProperty("minor", "minor", reader),
                beaconSignalTimestamps = beaconSignalTimestamps,
                beaconSignalValues = beaconSignalValues,
                challenge = challenge,
                lastBeaconSignal = lastBeaconSignal,
                response = response,
                trigger = trigger,
                preConfirmation = preConfirmation
            )
        }
        // Use the synthetic defaults constructor so missing optional properties keep their defaults.
        val localConstructor: Constructor<CreatePairingRequestInfo> = this.constructorRef
            ?: CreatePairingRequestInfo::class.java.getDeclaredConstructor(
                UUID::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                PaymentConfirmationInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments must follow the parameter types given to getDeclaredConstructor exactly. Set
        // bits in mask0 mark the parameters to default; for example, if only trigger is absent,
        // bit 8 stays set and mask0 is -1017 + 256 = -761. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            beaconUuid ?: throw Util.missingProperty("beaconUuid", "beaconUuid", reader),
            major ?: throw Util.missingProperty("major", "major", reader),
            minor ?: throw Util.missingProperty("minor", "minor", reader),
            beaconSignalTimestamps,
            beaconSignalValues,
            challenge,
            lastBeaconSignal,
            response,
            trigger,
            preConfirmation,
            mask0,
            null
        )
    }

    /**
     * Rejects a null top-level value instead of writing JSON null; null properties still go
     * through their adapters, and whether a name with a null value appears in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CreatePairingRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beaconUuid")
        uuidAdapter.toJson(writer, value.beaconUuid)
        writer.name("major")
        longAdapter.toJson(writer, value.major)
        writer.name("minor")
        longAdapter.toJson(writer, value.minor)
        writer.name("beaconSignalTimestamps")
        listOfIntAdapter.toJson(writer, value.beaconSignalTimestamps)
        writer.name("beaconSignalValues")
        listOfIntAdapter.toJson(writer, value.beaconSignalValues)
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("lastBeaconSignal")
        intAdapter.toJson(writer, value.lastBeaconSignal)
        writer.name("response")
        stringAdapter.toJson(writer, value.response)
        writer.name("trigger")
        stringAdapter.toJson(writer, value.trigger)
        writer.name("preConfirmation")
        paymentConfirmationInfoAdapter.toJson(writer, value.preConfirmation)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is only the builder's initial capacity; the text returned is the same whatever that
        // value is.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CreatePairingRequestInfo").append(')')
        }
    }
}
