/*
 * Holds an immutable snapshot of a challenge detail screen: identifiers, title, progress counts,
 * HTML descriptions, status, badge theme, dates, image URLs, a loading flag, and separate screen
 * and dialog errors.
 */
package o

import ch.melrivel.payment.business.challenges.ChallengeType
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ui.ChallengeBackgroundColor
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeStatusInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import java.time.OffsetDateTime

/**
 * Every parameter has a default, so calling the constructor with no arguments gives an empty
 * state. The startDate default, OffsetDateTime.now(), is evaluated at each construction, so two
 * default instances usually differ under equals. copy() keeps the existing date.
 */
public data class ChallengeDetailUiState(
    val contentId: String = "",
    val messageId: String = "",
    val typeId: String = "",
    val title: String = "",
    val actionTakenCount: Int = 0,
    val actionRequiredCount: Int = 0,
    val motivationalMessage: String = "",
    val actionDescriptionHtml: String = "",
    val bannerDescriptionHtml: String = "",
    val status: ChallengeStatusInfo = ChallengeStatusInfo.AVAILABLE,
    val badgeTheme: ChallengeBackgroundColor = ChallengeBackgroundColor.LightGreenish,
    val startDate: OffsetDateTime = OffsetDateTime.now(),
    val remainingDays: Int = 0,
    val badgeImageUrl: String = "",
    val bannerImageUrl: String = "",
    val loading: Boolean = false,
    val error: Throwable? = null,
    val dialogError: Throwable? = null,
    val errorResponseInfo: ErrorResponseInfo? = null,
    val challengeType: ChallengeType = ChallengeType.Unknown,
    val showBanner: Boolean = false
)
