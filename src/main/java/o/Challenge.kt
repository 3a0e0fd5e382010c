package o

import ch.melrivel.payment.business.challenges.ChallengeType
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ui.ChallengeBackgroundColor
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeInfo
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeStatusInfo
import java.time.OffsetDateTime

/**
 * A challenge of the overview: the scheme API's challenge, the list it stands in ([type]) and its
 * badge theme; a tapped one fills the detail's ChallengeDetailUiState.
 */
data class Challenge(
    val contentId: String,
    val messageId: String,
    val typeId: String,
    val title: String,
    val actionTakenCount: Int,
    val actionRequiredCount: Int,
    val motivationalMessage: String,
    val actionDescriptionHtml: String,
    val bannerDescriptionHtml: String,
    val status: ChallengeStatusInfo,
    val badgeTheme: ChallengeBackgroundColor,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val badgeImageUrl: String,
    val bannerImageUrl: String,
    val type: ChallengeType,
) {
    companion object {
        /** The challenge [info] of the overview's list [type]; a theme the app does not know is LightGreenish. */
        fun of(info: ChallengeInfo, type: ChallengeType): Challenge = Challenge(
            info.contentId, info.messageId, info.typeId, info.title, info.actionsTakenCount,
            info.actionsRequiredCount, info.motivationalMessage, info.actionDescriptionHtml,
            info.bannerDescriptionHtml, info.status,
            ChallengeBackgroundColor.entries.firstOrNull { it.name.equals(info.badgeTheme, ignoreCase = true) }
                ?: ChallengeBackgroundColor.LightGreenish,
            info.startDate, info.endDate, info.badgeImageUrl, info.bannerImageUrl, type,
        )
    }
}
