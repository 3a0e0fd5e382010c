/*
 * Closed set of navigation destinations, each a singleton carrying its path string.
 */
package o

sealed class Route(val path: String) {
    object ChallengeDetail : Route("/challengeDetail")
    object MyBadges : Route("/myBadges")
    object ChallengesOverview : Route("/challengesOverview")
    object PastChallenges : Route("/pastChallenges")
}
