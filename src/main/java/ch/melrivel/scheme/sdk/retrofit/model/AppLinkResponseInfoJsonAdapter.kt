/*
 * Converts AppLinkResponseInfo to and from a JSON object whose four keys, app_action_type, extras,
 * referer_app_link and version, are all required. The given Moshi supplies one delegate adapter
 * per property, resolved once at construction. fromJson sends each known key to its delegate,
 * skips any other key, and builds the value only after the object closes. toJson writes the four
 * keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AppLinkResponseInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppLinkResponseInfo>() {
    /**
     * selectName returns a position in this list, so this order must match the 0 to 3 branches in
     * fromJson; reordering one without the other sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_action_type", "extras",
            "referer_app_link", "version")

    private val appActionTypeAdapter: JsonAdapter<AppLinkTypeInfo> =
            moshi.adapter<AppLinkTypeInfo>(AppLinkTypeInfo::class.java, emptySet(), "appActionType")

    private val extrasAdapter: JsonAdapter<AppLinkResponseExtrasInfo> =
            moshi.adapter<AppLinkResponseExtrasInfo>(AppLinkResponseExtrasInfo::class.java,
            emptySet(), "extras")

    private val refererAppLinkAdapter: JsonAdapter<AppLinkRefererInfo> =
            moshi.adapter<AppLinkRefererInfo>(AppLinkRefererInfo::class.java, emptySet(),
            "refererAppLink")

    private val versionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "version")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ch.melrivel.scheme.sdk.retrofit.model.AppLinkResponseInfo {
        // Each local stays null until its key is read, which lets the end of parsing tell an
        // absent key from a present one.
        var appActionType: ch.melrivel.scheme.sdk.retrofit.model.AppLinkTypeInfo? = null
        var extras: ch.melrivel.scheme.sdk.retrofit.model.AppLinkResponseExtrasInfo? = null
        var refererAppLink: ch.melrivel.scheme.sdk.retrofit.model.AppLinkRefererInfo? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of these keys fails at once with unexpectedNull;
                // if a key repeats, the later value wins.
                0 -> appActionType = appActionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appActionType", "app_action_type", reader)
                1 -> extras = extrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                2 -> refererAppLink = refererAppLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refererAppLink", "referer_app_link", reader)
                3 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    // An unknown key makes selectName return -1, and both its name and its value
                    // are consumed so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, after endObject, with missingProperty; for
        // example, {"version":"1"} alone fails on appActionType first.
        return AppLinkResponseInfo(
                appActionType = appActionType ?: throw Util.missingProperty("appActionType", "app_action_type", reader),
                extras = extras ?: throw Util.missingProperty("extras", "extras", reader),
                refererAppLink = refererAppLink ?: throw Util.missingProperty("refererAppLink", "referer_app_link", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ch.melrivel.scheme.sdk.retrofit.model.AppLinkResponseInfo?) {
        // A null value is refused, so callers that need nullable output wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    /**
     * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): kotlin.String = buildString(41) {
                append("GeneratedJsonAdapter(").append("AppLinkResponseInfo").append(')') }
}
