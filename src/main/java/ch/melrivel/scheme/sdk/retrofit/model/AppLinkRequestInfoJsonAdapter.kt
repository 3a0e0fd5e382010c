/*
 * Converts AppLinkRequestInfo to and from a JSON object with four required members, handing each
 * value to a Moshi adapter for its type. fromJson collects the members into nullable locals in any
 * key order and ignores unknown keys. The constructor is called only after endObject, so a missing
 * key is reported only once the object has been fully read. toJson writes the same keys in
 * declaration order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppLinkRequestInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppLinkRequestInfo>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 3 depend on this
     * exact order.
     */
    private val options = JsonReader.Options.of(
        "app_action_type",
        "extras",
        "referer_app_link",
        "version",
    )

    /**
     * Nested types are resolved through the shared Moshi instance. The last argument is a field
     * name that Moshi uses in its error messages.
     */
    private val appActionTypeAdapter = moshi.adapter<AppLinkTypeInfo>(AppLinkTypeInfo::class.java, emptySet(), "appActionType")

    private val extrasAdapter = moshi.adapter<AppLinkRequestExtrasInfo>(AppLinkRequestExtrasInfo::class.java, emptySet(), "extras")

    private val refererAppLinkAdapter = moshi.adapter<AppLinkRefererInfo>(AppLinkRefererInfo::class.java, emptySet(), "refererAppLink")

    private val versionAdapter = moshi.adapter<String>(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): AppLinkRequestInfo {
        var appActionType: AppLinkTypeInfo? = null
        var extras: AppLinkRequestExtrasInfo? = null
        var refererAppLink: AppLinkRefererInfo? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and the JSON key, for example
                // appActionType and app_action_type.
                0 -> appActionType = appActionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appActionType", "app_action_type", reader)
                1 -> extras = extrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                2 -> refererAppLink = refererAppLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refererAppLink", "referer_app_link", reader)
                3 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the checks, so the first missing member in constructor order is
        // the one reported: appActionType, extras, refererAppLink, then version.
        reader.endObject()
        return AppLinkRequestInfo(
            appActionType = appActionType ?: throw Util.missingProperty("appActionType", "app_action_type", reader),
            extras = extras ?: throw Util.missingProperty("extras", "extras", reader),
            refererAppLink = refererAppLink ?: throw Util.missingProperty("refererAppLink", "referer_app_link", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AppLinkRequestInfo?) {
        // A null root value is rejected here, and the message points to nullSafe() for callers
        // that must write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is written, since all four are non-null in the model.
        writer.beginObject()
        writer.name("app_action_type")
        appActionTypeAdapter.toJson(writer, value.appActionType)
        writer.name("extras")
        extrasAdapter.toJson(writer, value.extras)
        writer.name("referer_app_link")
        refererAppLinkAdapter.toJson(writer, value.refererAppLink)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AppLinkRequestInfo"})"
}
