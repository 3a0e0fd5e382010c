/*
 * Describes one challenge: its identifiers, status, start and end times, progress as
 * actionsTakenCount against actionsRequiredCount, and display text, HTML fragments and image URLs.
 * Every property except drawDate is non-null, so reading through Moshi fails when any other key is
 * missing or null. drawDate falls back to null when its key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * generateAdapter asks Moshi to use a dedicated adapter class for this type instead of reflection,
 * and each JSON key matches its property name exactly.
 */
@JsonClass(generateAdapter = true)
data class ChallengeInfo(

    @Json(name = "contentId")
    val contentId: String,

    @Json(name = "messageId")
    val messageId: String,

    @Json(name = "status")
    val status: ChallengeStatusInfo,

    @Json(name = "typeId")
    val typeId: String,

    @Json(name = "endDate")
    val endDate: OffsetDateTime,

    @Json(name = "startDate")
    val startDate: OffsetDateTime,

    @Json(name = "actionsTakenCount")
    val actionsTakenCount: Int,

    @Json(name = "actionsRequiredCount")
    val actionsRequiredCount: Int,

    @Json(name = "motivationalMessage")
    val motivationalMessage: String,

    @Json(name = "actionDescriptionHtml")
    val actionDescriptionHtml: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "badgeTheme")
    val badgeTheme: String,

    @Json(name = "badgeImageUrl")
    val badgeImageUrl: String,

    @Json(name = "bannerImageUrl")
    val bannerImageUrl: String,

    @Json(name = "bannerDescriptionHtml")
    val bannerDescriptionHtml: String,

    @Json(name = "drawDate")
    val drawDate: OffsetDateTime? = null,

)
