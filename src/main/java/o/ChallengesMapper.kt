package o

import ch.melrivel.scheme.sdk.retrofit.model.ChallengesSummaryInfo

/** The challenges part of the account summary as the more menu's badges card shows it. */
object ChallengesMapper {
    fun map(challenges: ChallengesSummaryInfo, baseUrl: String): BadgesUiState =
        BadgesUiState.Count(
            badges = challenges.latestBadges.map { Badge(title = it.title, icon = resolve(it.badgeImageUrl, baseUrl)) },
            count = challenges.totalNumberOfBadges,
        )

    // Absolute image URLs stay as they are; relative ones are resolved against the base URL.
    private fun resolve(url: String, baseUrl: String): String =
        if (url.startsWith("http")) url else baseUrl.trimEnd('/') + "/" + url.trimStart('/')
}
