/*
 * Converts between JSON objects and ChallengeInfo values for Moshi. fromJson walks the object key
 * by key and matches each name against a fixed option table. It sends each value through a
 * per-type delegate adapter and keeps it in a local variable, skipping unknown keys. Fifteen
 * fields are required and reject JSON null, while drawDate may be null or absent, and its presence
 * is tracked in a bit mask. When drawDate was seen, the Kotlin constructor is called directly;
 * otherwise a cached reflective defaults constructor lets ChallengeInfo supply its own default,
 * and toJson writes all sixteen fields back in table order.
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
import java.time.OffsetDateTime

@Suppress("FunctionName", "unused", "MemberVisibilityCanPrivate")
internal class ChallengeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeInfo>() {

    /**
     * Holds the defaults constructor once it has been looked up by reflection, so later reads that
     * omit drawDate skip getDeclaredConstructor; volatile makes a stored reference visible to
     * other threads sharing this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ChallengeInfo>? = null

    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentId", "messageId", "status", "typeId", "endDate", "startDate", "actionsTakenCount",
        "actionsRequiredCount", "motivationalMessage", "actionDescriptionHtml", "title",
        "badgeTheme", "badgeImageUrl", "bannerImageUrl", "bannerDescriptionHtml", "drawDate"
    )

    /**
     * One delegate serves all ten String fields; the trailing name only identifies the property
     * for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        "contentId")

    private val challengeStatusInfoAdapter: JsonAdapter<ChallengeStatusInfo> =
        moshi.adapter(ChallengeStatusInfo::class.java,
            emptySet(),
            "status")

    /**
     * Serves both endDate and startDate; drawDate has its own lookup below.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java,
            emptySet(),
            "endDate")

    /**
     * Int::class.java is the primitive int class here, yet fromJson still returns a nullable Int,
     * so a JSON null reaches the unexpectedNull checks instead of failing silently.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(),
        "actionsTakenCount")

    /**
     * Used only for drawDate, the one field whose null result is stored rather than rejected.
     */
    private val drawDateAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java,
            emptySet(),
            "drawDate")

    /**
     * Reads one JSON object into a ChallengeInfo. A key given twice keeps its last value. A JSON
     * null for any field but drawDate throws unexpectedNull at once, while a required key absent
     * from the object throws missingProperty only after the whole object has been read, naming the
     * first missing field in constructor order.
     */
    override fun fromJson(reader: JsonReader): ChallengeInfo {
        var contentId: String? = null
        var messageId: String? = null
        var status: ChallengeStatusInfo? = null
        var typeId: String? = null
        var endDate: OffsetDateTime? = null
        var startDate: OffsetDateTime? = null
        var actionsTakenCount: Int? = null
        var actionsRequiredCount: Int? = null
        var motivationalMessage: String? = null
        var actionDescriptionHtml: String? = null
        var title: String? = null
        var badgeTheme: String? = null
        var badgeImageUrl: String? = null
        var bannerImageUrl: String? = null
        var bannerDescriptionHtml: String? = null
        var drawDate: OffsetDateTime? = null
        // Bit 15 is cleared once drawDate has been read; a set bit means "use the default value"
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // in the table.
            when (reader.selectName(options)) {
                // Each branch from 0 to 14 turns a JSON null into an unexpectedNull exception
                // carrying the property name and the reader for its message.
                0 -> contentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "contentId",
                    "contentId",
                    reader)
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "messageId",
                    "messageId",
                    reader)
                2 -> status = challengeStatusInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status",
                    "status",
                    reader)
                3 -> typeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("typeId",
                    "typeId",
                    reader)
                4 -> endDate = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "endDate",
                    "endDate",
                    reader)
                5 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "startDate",
                    "startDate",
                    reader)
                6 -> actionsTakenCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "actionsTakenCount",
                    "actionsTakenCount",
                    reader)
                7 -> actionsRequiredCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "actionsRequiredCount",
                    "actionsRequiredCount",
                    reader)
                8 -> motivationalMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "motivationalMessage",
                    "motivationalMessage",
                    reader)
                9 -> actionDescriptionHtml = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "actionDescriptionHtml",
                    "actionDescriptionHtml",
                    reader)
                10 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                    "title",
                    reader)
                11 -> badgeTheme = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "badgeTheme",
                    "badgeTheme",
                    reader)
                12 -> badgeImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "badgeImageUrl",
                    "badgeImageUrl",
                    reader)
                13 -> bannerImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "bannerImageUrl",
                    "bannerImageUrl",
                    reader)
                14 -> bannerDescriptionHtml =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bannerDescriptionHtml",
                        "bannerDescriptionHtml",
                        reader)
                15 -> {
                    // A JSON null is kept as null here, unlike every other field.
                    drawDate = drawDateAdapter.fromJson(reader)
                    // Clears only bit 15: starting from -1 (0xFFFFFFFF) the mask becomes
                    // 0xFFFF7FFF, which is -32769; a JSON null drawDate clears the bit too, so an
                    // explicit null is passed on rather than replaced by the default.
                    mask = mask and 0xffff7fff.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed together with their values so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed here before any missing-field check runs, so a malformed
        // object fails in the reader first.
        reader.endObject()

        // True only when drawDate appeared in the input, since it is the one field that touches
        // the mask; then every constructor argument is known and no reflection is needed. Example:
        // an object lacking drawDate leaves mask at -1 and falls through to the defaults
        // constructor.
        if (mask == 0xffff7fff.toInt()) {
            // All defaulted parameters are present, call the constructor directly
            return ChallengeInfo(contentId = contentId ?: throw missingProperty("contentId",
                "contentId",
                reader),
                messageId = messageId ?: throw missingProperty("messageId", "messageId", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                typeId = typeId ?: throw missingProperty("typeId", "typeId", reader),
                endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
                startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
                actionsTakenCount = actionsTakenCount ?: throw missingProperty("actionsTakenCount",
                    "actionsTakenCount",
                    reader),
                actionsRequiredCount = actionsRequiredCount
                    ?: throw missingProperty("actionsRequiredCount", "actionsRequiredCount", reader),
                motivationalMessage = motivationalMessage
                    ?: throw missingProperty("motivationalMessage", "motivationalMessage", reader),
                actionDescriptionHtml = actionDescriptionHtml
                    ?: throw missingProperty("actionDescriptionHtml", "actionDescriptionHtml", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                badgeTheme = badgeTheme ?: throw missingProperty("badgeTheme", "badgeTheme", reader),
                badgeImageUrl = badgeImageUrl
                    ?: throw missingProperty("badgeImageUrl", "badgeImageUrl", reader),
                bannerImageUrl = bannerImageUrl
                    ?: throw missingProperty("bannerImageUrl", "bannerImageUrl", reader),
                bannerDescriptionHtml = bannerDescriptionHtml
                    ?: throw missingProperty("bannerDescriptionHtml", "bannerDescriptionHtml", reader),
                drawDate = drawDate)
        }

        // Some defaulted parameters are missing, go through the synthetic defaults constructor
        val localConstructor: Constructor<ChallengeInfo> = this.constructorRef
            ?: ChallengeInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                ChallengeStatusInfo::class.java, String::class.java, OffsetDateTime::class.java,
                OffsetDateTime::class.java, Int::class.java, Int::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, OffsetDateTime::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow ChallengeInfo's declared parameter order, then the mask, whose set bit
        // 15 makes the constructor use drawDate's default in place of the null passed for it, then
        // null for the marker parameter. Required fields are still checked before newInstance is
        // called, so a missing one throws without building an object.
        return localConstructor.newInstance(
            contentId ?: throw missingProperty("contentId", "contentId", reader),
            messageId ?: throw missingProperty("messageId", "messageId", reader),
            status ?: throw missingProperty("status", "status", reader),
            typeId ?: throw missingProperty("typeId", "typeId", reader),
            endDate ?: throw missingProperty("endDate", "endDate", reader),
            startDate ?: throw missingProperty("startDate", "startDate", reader),
            actionsTakenCount ?: throw missingProperty("actionsTakenCount", "actionsTakenCount", reader),
            actionsRequiredCount
                ?: throw missingProperty("actionsRequiredCount", "actionsRequiredCount", reader),
            motivationalMessage
                ?: throw missingProperty("motivationalMessage", "motivationalMessage", reader),
            actionDescriptionHtml
                ?: throw missingProperty("actionDescriptionHtml", "actionDescriptionHtml", reader),
            title ?: throw missingProperty("title", "title", reader),
            badgeTheme ?: throw missingProperty("badgeTheme", "badgeTheme", reader),
            badgeImageUrl ?: throw missingProperty("badgeImageUrl", "badgeImageUrl", reader),
            bannerImageUrl ?: throw missingProperty("bannerImageUrl", "bannerImageUrl", reader),
            bannerDescriptionHtml
                ?: throw missingProperty("bannerDescriptionHtml", "bannerDescriptionHtml", reader),
            drawDate,
            mask,
            null)
    }

    /**
     * Writes every field, drawDate included, in the same order as options; a null ChallengeInfo is
     * refused with NullPointerException, and the message points to nullSafe() for writing nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("status")
        challengeStatusInfoAdapter.toJson(writer, value_.status)
        writer.name("typeId")
        stringAdapter.toJson(writer, value_.typeId)
        writer.name("endDate")
        offsetDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("actionsTakenCount")
        intAdapter.toJson(writer, value_.actionsTakenCount)
        writer.name("actionsRequiredCount")
        intAdapter.toJson(writer, value_.actionsRequiredCount)
        writer.name("motivationalMessage")
        stringAdapter.toJson(writer, value_.motivationalMessage)
        writer.name("actionDescriptionHtml")
        stringAdapter.toJson(writer, value_.actionDescriptionHtml)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("badgeTheme")
        stringAdapter.toJson(writer, value_.badgeTheme)
        writer.name("badgeImageUrl")
        stringAdapter.toJson(writer, value_.badgeImageUrl)
        writer.name("bannerImageUrl")
        stringAdapter.toJson(writer, value_.bannerImageUrl)
        writer.name("bannerDescriptionHtml")
        stringAdapter.toJson(writer, value_.bannerDescriptionHtml)
        writer.name("drawDate")
        drawDateAdapter.toJson(writer, value_.drawDate)
        writer.endObject()
    }

    /**
     * 35 is only the builder's initial capacity; the result is
     * GeneratedJsonAdapter(ChallengeInfo).
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("ChallengeInfo").append(')') }

}
