/*
 * Converts CreatePrivateCustomerRequestInfo to and from a JSON object for Moshi. fromJson matches
 * each key to an index in the options table, decodes its value with one of three shared delegate
 * adapters, and keeps each result in a nullable local. Once the object closes, it checks that all
 * ten values were seen. toJson writes the same ten keys in one fixed order through the same
 * delegates. The constructor builds all the delegates once from the Moshi instance passed in, so
 * reads and writes reuse them.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePrivateCustomerRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePrivateCustomerRequestInfo>() {
    /**
     * The position of each key here is the index that selectName returns, from deviceId at 0 to
     * phoneNumber at 9. If you reorder these strings, you must renumber the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId", "os", "clientVersion", "phoneModel",
        "osVersion", "signingCert", "phoneFamily", "caCert", "pin", "phoneNumber"
    )

    /**
     * One adapter serves all seven String properties, not only deviceId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "deviceId"
    )

    /**
     * Used only for the os property.
     */
    private val osTypeInfoAdapter: JsonAdapter<OSTypeInfo> = moshi.adapter(
        OSTypeInfo::class.java, emptySet(),
        "os"
    )

    /**
     * Shared by signingCert and caCert.
     */
    private val certificateInfoAdapter: JsonAdapter<CertificateInfo> = moshi.adapter(
        CertificateInfo::class.java, emptySet(),
        "signingCert"
    )

    /**
     * Either returns a fully populated instance or throws a JsonDataException built by Util; this
     * path never returns null. If a key is repeated, the last value wins, because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CreatePrivateCustomerRequestInfo? {
        // The locals start as null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        var deviceId: String? = null
        var os: OSTypeInfo? = null
        var clientVersion: String? = null
        var phoneModel: String? = null
        var osVersion: String? = null
        var signingCert: CertificateInfo? = null
        var phoneFamily: String? = null
        var caCert: CertificateInfo? = null
        var pin: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the index of the matched key in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed, or the
                    // reader would be left in the middle of a pair. As a result, extra fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with an unexpected-null error. A key
                    // that is absent is reported separately, after endObject.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    os = osTypeInfoAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                2 -> {
                    clientVersion = stringAdapter.fromJson(reader)
                    if (clientVersion == null) {
                        throw Util.unexpectedNull("clientVersion", "clientVersion", reader)
                    }
                }
                3 -> {
                    phoneModel = stringAdapter.fromJson(reader)
                    if (phoneModel == null) {
                        throw Util.unexpectedNull("phoneModel", "phoneModel", reader)
                    }
                }
                4 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    }
                }
                5 -> {
                    signingCert = certificateInfoAdapter.fromJson(reader)
                    if (signingCert == null) {
                        throw Util.unexpectedNull("signingCert", "signingCert", reader)
                    }
                }
                6 -> {
                    phoneFamily = stringAdapter.fromJson(reader)
                    if (phoneFamily == null) {
                        throw Util.unexpectedNull("phoneFamily", "phoneFamily", reader)
                    }
                }
                7 -> {
                    caCert = certificateInfoAdapter.fromJson(reader)
                    if (caCert == null) {
                        throw Util.unexpectedNull("caCert", "caCert", reader)
                    }
                }
                8 -> {
                    pin = stringAdapter.fromJson(reader)
                    if (pin == null) {
                        throw Util.unexpectedNull("pin", "pin", reader)
                    }
                }
                9 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing only the first one
        // is reported. For example, if both os and pin are absent, the error names os.
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (os == null) {
            throw Util.missingProperty("os", "os", reader)
        }
        if (clientVersion == null) {
            throw Util.missingProperty("clientVersion", "clientVersion", reader)
        }
        if (phoneModel == null) {
            throw Util.missingProperty("phoneModel", "phoneModel", reader)
        }
        if (osVersion == null) {
            throw Util.missingProperty("osVersion", "osVersion", reader)
        }
        if (signingCert == null) {
            throw Util.missingProperty("signingCert", "signingCert", reader)
        }
        if (phoneFamily == null) {
            throw Util.missingProperty("phoneFamily", "phoneFamily", reader)
        }
        if (caCert == null) {
            throw Util.missingProperty("caCert", "caCert", reader)
        }
        if (pin == null) {
            throw Util.missingProperty("pin", "pin", reader)
        }
        if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        }
        // By this point every local has passed its null check, so smart casts let them be passed
        // as non-null arguments.
        return CreatePrivateCustomerRequestInfo(
            deviceId, os, clientVersion, phoneModel, osVersion,
            signingCert, phoneFamily, caCert, pin, phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePrivateCustomerRequestInfo?) {
        // A null value is refused instead of being written as JSON null. Callers that need null
        // support must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in. Their
        // names match the strings in options.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("os")
        osTypeInfoAdapter.toJson(writer, value_.os)
        writer.name("clientVersion")
        stringAdapter.toJson(writer, value_.clientVersion)
        writer.name("phoneModel")
        stringAdapter.toJson(writer, value_.phoneModel)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("signingCert")
        certificateInfoAdapter.toJson(writer, value_.signingCert)
        writer.name("phoneFamily")
        stringAdapter.toJson(writer, value_.phoneFamily)
        writer.name("caCert")
        certificateInfoAdapter.toJson(writer, value_.caCert)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 54 equals the 21 + 32 + 1 characters appended below, so the builder
        // never has to grow.
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("CreatePrivateCustomerRequestInfo").append(')')
        return sb.toString()
    }
}
